package com.melritec.market.mvp.model.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A fund order's checks; its risk levels run from 1 (low) to 5 (high). */
public class FundOrderValidate {
    @IntDef({1, 2, 3, 4, 5})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FundRiskLevel {
    }
}
