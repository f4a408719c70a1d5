package com.melritec.common.global.constant;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** How a verification code is delivered: by SMS or by a voice call. */
@Retention(RetentionPolicy.SOURCE)
@StringDef({"sms", "voice"})
public @interface SendType {
}
