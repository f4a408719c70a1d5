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
}
