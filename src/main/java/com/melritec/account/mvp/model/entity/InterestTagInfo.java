package com.melritec.account.mvp.model.entity;

/**
 * Answer body of an account API request.
 */
public class InterestTagInfo {
}
