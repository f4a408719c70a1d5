package com.melritec.common.global.entity;

import java.io.Serializable;

/** An announcement of the quote pages. */
public class QuoteAnnouncement implements Serializable {
}
