package com.melritec.common.global.entity;

/**
 * Whether the account agreed to the risk statement of a kind of product (status 1), so orders of
 * it may be placed.
 */
public class OrderGrantedInfo {
    public String type;
    public int status;
}
