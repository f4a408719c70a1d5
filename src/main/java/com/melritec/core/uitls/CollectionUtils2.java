/*
 * Emptiness and size checks for collections, arrays and maps, where null counts as empty with size
 * 0.
 */
package com.melritec.core.uitls;

import java.util.Collection;

/**
 * Null-safe collection checks.
 */
public final class CollectionUtils2 {

    private CollectionUtils2() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Same answer as isEmpty(Object[]): a null or zero-length array is empty.
     */
    public static boolean isArrayEmpty(Object[] array) {
        return isEmpty(array);
    }

    /** The number of elements; 0 for null. */
    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static boolean isEmpty(java.util.Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
