package com.melritec.common.global.entity;

import java.io.Serializable;

/** An ETF's reference values in its detail quote: its discount (negative) or premium to its net value. */
public class HeadEtfInfo implements Serializable {
    /** The discount or premium as a ratio, e.g. 0.0123 for 1.23%. */
    public String disc_prem;

    public String getDiscPrem() {
        return disc_prem;
    }
}
