package com.melritec.common.global.entity;

/** The reading mode (article text or its web page) is to be switched. */
public class ChangeModeEvent {
}
