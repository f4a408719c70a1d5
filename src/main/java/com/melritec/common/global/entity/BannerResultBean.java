package com.melritec.common.global.entity;

import java.io.Serializable;
import java.util.Map;

/** The banners of a page. */
public class BannerResultBean implements Serializable {
    /** The banners by position. */
    public Map<String, BannerList> result;

    public Map<String, BannerList> getResult() {
        return result;
    }
}
