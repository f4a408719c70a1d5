package com.melritec.libnews;

/** The data-binding variable ids of the news module's layouts (what the generated BR holds). */
public final class BindingVariables {
    public static final int _all = 0;
    public static final int data = 1;

    private BindingVariables() {
    }
}
