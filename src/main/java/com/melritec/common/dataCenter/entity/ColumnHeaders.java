package com.melritec.common.dataCenter.entity;

import java.io.Serializable;

/** The column headers of a quote list. */
public class ColumnHeaders implements Serializable {
}
