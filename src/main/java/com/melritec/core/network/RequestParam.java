/*
 * A named request parameter with a type and with signed and encrypted flags. HttpRequestBuilder
 * uses them to decide how the value is serialized, whether it enters the signing string and
 * whether it is AES-encrypted.
 */
package com.melritec.core.network;

import java.util.Map;
import java.util.TreeMap;

public class RequestParam {

    public static int TYPE_SIMPLE = 1;
    public static int TYPE_MAP = 2;
    public static int TYPE_RAW = 0;

    private final String name;
    private final boolean signed;
    private final boolean encrypted;
    private final int type;

    private Object value;

    RequestParam(String name, Object val, boolean signed, int type, boolean encrypted) {
        this.name = name;
        this.signed = signed;
        this.encrypted = encrypted;
        this.type = type;

        // Raw and simple values are kept as they are. A map type copies a Map into a TreeMap with
        // sorted keys and turns any other value into an empty TreeMap. Any other type code leaves
        // the value null.
        if (type == TYPE_RAW) {
            this.value = val;
        } else if (type == TYPE_SIMPLE) {
            this.value = val;
        } else if (type == TYPE_MAP) {
            if (val instanceof Map) {
                this.value = new TreeMap<>(((Map) val));
            } else {
                this.value = new TreeMap<>();
            }
        }

    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public boolean isSigned() {
        return signed;
    }

    /**
     * This bypasses the constructor's map normalization, so a map-typed parameter can end up
     * holding a non-TreeMap value.
     */
    public void setValue(Object value) {
        this.value = value;
    }

}
