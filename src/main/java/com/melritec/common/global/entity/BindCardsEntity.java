package com.melritec.common.global.entity;

import java.io.Serializable;

/** The bank cards bound to the account. */
public class BindCardsEntity implements Serializable {

    /** One bound bank card. */
    public static class BindCard implements Serializable {
    }
}
