package com.melritec.common.global.entity;

import java.io.Serializable;

/** An ad popup of the community pages. */
public class SocialAdPopup implements Serializable {
}
