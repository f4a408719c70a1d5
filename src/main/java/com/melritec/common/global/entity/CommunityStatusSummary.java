package com.melritec.common.global.entity;

import java.io.Serializable;

/** The member's community status. */
public class CommunityStatusSummary implements Serializable {
}
