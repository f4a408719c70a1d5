/*
 * Marks an Api method parameter as a request param whose value is sent encrypted, kept at runtime
 * for reflection.
 */
package com.melritec.core.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A request param sent encrypted. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ParamEncrypt {
    String value();
}
