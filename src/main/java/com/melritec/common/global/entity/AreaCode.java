package com.melritec.common.global.entity;

import java.io.Serializable;

/** A country or region of the phone number list, with its dial code (e.g. "86"). */
public class AreaCode implements Serializable {
    private String dial_code;

    public String getDial_code() {
        return dial_code;
    }

    public void setDial_code(String dial_code) {
        this.dial_code = dial_code;
    }
}
