package com.melritec.common.global.entity;

import java.io.Serializable;

/** The server's public certificate. */
public class PublicCert implements Serializable {
}
