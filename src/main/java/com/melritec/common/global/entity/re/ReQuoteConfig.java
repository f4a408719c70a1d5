package com.melritec.common.global.entity.re;

import java.io.Serializable;

/** The server's answer with the quote config. */
public class ReQuoteConfig implements Serializable {
}
