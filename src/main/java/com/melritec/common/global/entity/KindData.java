package com.melritec.common.global.entity;

/**
 * A verification kind and its display name.
 */
public class KindData {
    public int kind;
    public String name;

    public KindData(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }
}
