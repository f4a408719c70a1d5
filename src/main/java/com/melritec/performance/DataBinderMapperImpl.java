package com.melritec.performance;

/**
 * The data-binding mapper of the com.melritec.performance module (made by the build's binding processor): none of
 * the module's binding layouts is in this build, so it maps none.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
