package com.melritec.common.global.entity;

import java.io.Serializable;

/** A label with an id, as the report reasons of the community are sent. */
public class SimpleLabel implements Serializable {
}
