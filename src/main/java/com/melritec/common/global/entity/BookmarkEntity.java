package com.melritec.common.global.entity;

import java.io.Serializable;

/** A bookmarked item. */
public class BookmarkEntity implements Serializable {
}
