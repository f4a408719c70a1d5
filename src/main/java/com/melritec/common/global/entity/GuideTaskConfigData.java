package com.melritec.common.global.entity;

import java.io.Serializable;

/** The guide tasks shown to new users. */
public class GuideTaskConfigData implements Serializable {
}
