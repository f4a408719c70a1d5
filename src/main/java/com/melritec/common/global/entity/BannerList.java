package com.melritec.common.global.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The banners of one position (slot) of the app. */
public class BannerList implements Serializable {
    public List<Banner> banners;

    public List<Banner> getBanners() {
        return banners == null ? new ArrayList<>() : banners;
    }
}
