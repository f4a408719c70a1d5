package com.melritec.common.quoteCenter;

import java.io.Serializable;

/** A quote entry of the quote center. */
public class QuoteCenterItem implements Serializable {
}
