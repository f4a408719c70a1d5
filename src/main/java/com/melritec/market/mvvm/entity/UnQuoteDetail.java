package com.melritec.market.mvvm.entity;

import java.io.Serializable;

/** The detail of a security that has no quote (/stock-info/unquoted). */
public class UnQuoteDetail implements Serializable {
}
