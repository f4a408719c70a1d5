package com.melritec.account.mvp.model.entity;

/**
 * One identity verification kind of the member's level.
 */
public class VerifyInfo {
    public int kind;
    public String verify_name;
}
