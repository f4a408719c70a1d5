package com.melritec.core;

/**
 * The data-binding mapper of the com.melritec.core module (made by the build's binding processor): none of
 * the module's binding layouts is in this build, so it maps none.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
