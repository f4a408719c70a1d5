/*
 * A counter's tick table band, passed between screens as a Parcelable that writes and reads its
 * three strings in one fixed order.
 */
package com.melritec.android.mdtrade.export.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One price band of a counter's tick table: prices above str_proceed and up to end_proceed move
 * by bid_size.
 */
public class BidSize implements Parcelable {
    /**
     * DealInfoBean.getPriceBidSize parses these as decimals: a band whose start is empty or
     * unparseable never matches, and an empty end leaves it open above.
     */
    public String str_proceed;
    public String end_proceed;
    public String bid_size;

    public BidSize() {
    }

    public BidSize(String strProceed, String endProceed, String bidSize) {
        this.str_proceed = strProceed;
        this.end_proceed = endProceed;
        this.bid_size = bidSize;
    }

    /**
     * Reads in writeToParcel's order; changing one order alone would swap bounds and tick.
     */
    protected BidSize(Parcel in) {
        str_proceed = in.readString();
        end_proceed = in.readString();
        bid_size = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(str_proceed);
        dest.writeString(end_proceed);
        dest.writeString(bid_size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BidSize> CREATOR = new Creator<BidSize>() {
        @Override
        public BidSize createFromParcel(Parcel in) {
            return new BidSize(in);
        }

        @Override
        public BidSize[] newArray(int size) {
            return new BidSize[size];
        }
    };
}
