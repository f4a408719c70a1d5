package com.melritec.common.global.entity;

import java.io.Serializable;

/** The community settings the server configures. */
public class SocialConfig implements Serializable {
}
