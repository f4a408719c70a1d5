package com.melritec.common.global.entity;

import java.io.Serializable;

/** The banners of a page. */
public class BannerResultBean implements Serializable {
}
