package com.melritec.common.global.entity;

import java.io.Serializable;

/** The badges of a profile. */
public class ProfileBadges implements Serializable {
}
