package com.melritec.common.global.entity;

import java.io.Serializable;

/** A mini-program scene. */
public class WxSceneInfo implements Serializable {
}
