package com.melritec.common.global.entity;

import java.io.Serializable;

/** A group of choices of a list filter (exchanges, funds) the server configures. */
public class CommonFilterGroup implements Serializable {
}
