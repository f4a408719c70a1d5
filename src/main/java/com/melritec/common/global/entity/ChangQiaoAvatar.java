package com.melritec.common.global.entity;

import java.io.Serializable;

/** One of the default avatars the app offers (the "avatars" app config): its picture's address. */
public class ChangQiaoAvatar implements Serializable {
    public String value;
}
