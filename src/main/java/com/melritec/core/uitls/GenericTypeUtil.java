/*
 * Finds the first type argument a class passes on, from its interfaces first, then its direct
 * superclass, then up the superclass chain; it gives Object.class when none is parameterized.
 */
package com.melritec.core.uitls;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** The type argument a class gives its generic interface or superclass (e.g. T of Callback<T>). */
public class GenericTypeUtil {

    public static Type getGenericType(Class<?> clazz) {
        for (Type type : clazz.getGenericInterfaces()) {
            if (type instanceof ParameterizedType) {
                // Only the first parameterized interface counts, so implementing Callback<String>
                // gives String.
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        Type superType = clazz.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        if (clazz.getSuperclass() != null && clazz.getSuperclass() != Object.class) {
            return getGenericType(clazz.getSuperclass());
        }
        return Object.class;
    }
}
