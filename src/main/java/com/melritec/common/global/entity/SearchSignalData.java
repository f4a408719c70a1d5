package com.melritec.common.global.entity;

import java.io.Serializable;

/** Signals of a search. */
public class SearchSignalData implements Serializable {
}
