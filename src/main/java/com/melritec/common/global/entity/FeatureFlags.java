package com.melritec.common.global.entity;

import java.io.Serializable;
import java.util.Map;

/** The feature switches the server sends. */
public class FeatureFlags implements Serializable {
    public Map<String, Boolean> flags;

    public Map<String, Boolean> getFlags() {
        return flags;
    }
}
