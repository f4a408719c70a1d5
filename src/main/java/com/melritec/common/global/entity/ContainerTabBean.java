package com.melritec.common.global.entity;

import java.io.Serializable;

/** A tab of a web container page. */
public class ContainerTabBean implements Serializable {
}
