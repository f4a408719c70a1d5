package com.melritec.common.quoteCenter.entity;

import java.io.Serializable;

/** A warrant's (or bull/bear certificate's) detail quote. */
public class WarrantDetail implements Serializable {
}
