package com.melritec.common.global.entity;

import java.io.Serializable;

/** A step of an event. */
public class EventStep implements Serializable {
}
