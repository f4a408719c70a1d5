/*
 * Final class with no members, annotations or behaviour.
 */
package com.melritec.common.di.component;

public final class ComponentPlaceholder { }
