package com.melritec.common.global.entity;

/** Posted on the event bus once a skin (day or night) has been applied. */
public class SkinLoadComplete {
}
