package com.melritec.common.global.entity;

import java.io.Serializable;

/** The feature switches the server sends. */
public class FeatureFlags implements Serializable {
}
