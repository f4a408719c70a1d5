package com.melritec.common.global.entity;

import java.io.Serializable;

/** The languages of news. */
public class NewsLanguageConfig implements Serializable {
}
