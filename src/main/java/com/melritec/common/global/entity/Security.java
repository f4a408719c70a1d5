package com.melritec.common.global.entity;

import java.io.Serializable;

/** A security as the server names it. */
public class Security implements Serializable {
}
