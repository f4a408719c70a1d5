/*
 * Carries a link and its picture, given as an address or as base64 text, across a Parcel;
 * writeToParcel and the Parcel constructor handle the three strings in one fixed order, and
 * CREATOR calls that constructor.
 */
package com.melritec.common.global.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A poster a web page hands over to share: the page it links to, and the picture as an address
 * or as base64 data.
 */
public class PosterShare implements Parcelable {

    public String url;
    public String image_url;
    public String image_base64;

    public PosterShare() {
    }

    /**
     * Reads url, image_url and image_base64 in the write order; any change on one side must be
     * made on the other.
     */
    protected PosterShare(Parcel in) {
        url = in.readString();
        image_url = in.readString();
        image_base64 = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return image_url;
    }

    public String getImageBase64() {
        return image_base64;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(image_url);
        dest.writeString(image_base64);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public static final Creator<PosterShare> CREATOR = new Creator<PosterShare>() {
        @Override
        public PosterShare createFromParcel(Parcel in) {
            return new PosterShare(in);
        }

        @Override
        public PosterShare[] newArray(int size) {
            return new PosterShare[size];
        }
    };
}
