package com.melritec.common;

/**
 * The data-binding mapper of the com.melritec.common module (made by the build's binding processor): none of
 * the module's binding layouts is in this build, so it maps none.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
