package com.melritec.common.global.entity;

import java.io.Serializable;

/** Where and how an image is uploaded. */
public class UploadImageParam implements Serializable {
}
