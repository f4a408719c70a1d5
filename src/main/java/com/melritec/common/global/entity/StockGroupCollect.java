package com.melritec.common.global.entity;

import java.io.Serializable;

/** A collected stock list. */
public class StockGroupCollect implements Serializable {
}
