/*
 * Carries two picture addresses across a Parcel: writeToParcel writes them, and the Parcel
 * constructor, called through CREATOR, reads them back in the same order.
 */
package com.melritec.common.global.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A long poster a web page hands over: the picture shown in the pager and the one that is shared.
 */
public class LongPosterShare implements Parcelable {

    public String show_image_url;
    public String shared_image_url;

    public LongPosterShare() {
    }

    /**
     * Reads in the order writeToParcel writes; swapping the two reads would give each field the
     * other's address.
     */
    protected LongPosterShare(Parcel in) {
        show_image_url = in.readString();
        shared_image_url = in.readString();
    }

    public String getShowImageUrl() {
        return show_image_url;
    }

    public String getSharedImageUrl() {
        return shared_image_url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(show_image_url);
        dest.writeString(shared_image_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel and to make
     * typed arrays.
     */
    public static final Creator<LongPosterShare> CREATOR = new Creator<LongPosterShare>() {
        @Override
        public LongPosterShare createFromParcel(Parcel in) {
            return new LongPosterShare(in);
        }

        @Override
        public LongPosterShare[] newArray(int size) {
            return new LongPosterShare[size];
        }
    };
}
