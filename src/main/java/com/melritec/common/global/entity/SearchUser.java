package com.melritec.common.global.entity;

import java.io.Serializable;

/** A member found by a search. */
public class SearchUser implements Serializable {
}
