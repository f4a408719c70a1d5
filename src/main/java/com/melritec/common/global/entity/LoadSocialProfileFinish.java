package com.melritec.common.global.entity;

/** The member's social profile finished loading. */
public class LoadSocialProfileFinish {
}
