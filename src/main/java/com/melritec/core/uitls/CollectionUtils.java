package com.melritec.core.uitls;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Null-safe collection helpers.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(java.util.Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /** The list's element at the index, or null for a null list or an index out of range. */
    public static <T> T get(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    /** The list itself, or an empty list for null. */
    public static <T> List<T> nonNullList(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    /** The first value of the map in its iteration order, or null for an empty map. */
    public static <V> V firstValue(java.util.Map<?, V> map) {
        if (isEmpty(map)) {
            return null;
        }
        return map.values().iterator().next();
    }

    /** The list's element at the index, or the default for a null list or an index out of range. */
    public static <T> T getOrDefault(List<T> list, int index, T defaultValue) {
        return list == null || index < 0 || index >= list.size() ? defaultValue : list.get(index);
    }

    /** The elements of a that b holds too, in a's order; empty when either is null. */
    public static <T> List<T> intersect(List<T> a, List<T> b) {
        List<T> result = new ArrayList<>();
        if (a != null && b != null) {
            for (T item : a) {
                if (b.contains(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /** Same elements in the same order (two nulls are equal). */
    public static boolean isEqual(List<?> a, List<?> b) {
        return java.util.Objects.equals(a, b);
    }
}
