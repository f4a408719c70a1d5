package com.melritec.common.global.entity;

import java.io.Serializable;

/** A guide page of the app. */
public class AppGuide implements Serializable {
}
