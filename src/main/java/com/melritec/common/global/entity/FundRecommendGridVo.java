package com.melritec.common.global.entity;

import java.io.Serializable;

/** A recommended fund cell. */
public class FundRecommendGridVo implements Serializable {
}
