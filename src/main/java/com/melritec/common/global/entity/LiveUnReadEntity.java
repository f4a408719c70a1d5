package com.melritec.common.global.entity;

import java.io.Serializable;

/** The unread count of lives. */
public class LiveUnReadEntity implements Serializable {
}
