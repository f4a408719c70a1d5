package com.melritec.common.global.entity;

/** The news ticker is to show its items again. */
public class UpdateMarqueeView {
}
