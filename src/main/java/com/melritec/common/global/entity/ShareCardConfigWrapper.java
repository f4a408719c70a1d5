package com.melritec.common.global.entity;

import java.io.Serializable;

/** The configuration of share cards. */
public class ShareCardConfigWrapper implements Serializable {
}
