package com.melritec.common.global.entity;

import java.io.Serializable;

/** A device registered for push messages. */
public class MessageDevice implements Serializable {
}
