package com.melritec.common.global.entity;

import java.io.Serializable;

/** A group of entry icons of the wealth page. */
public class EntryGroup implements Serializable {

    /** The entry menu one source shows. */
    public static class EntryMenu implements Serializable {
    }
}
