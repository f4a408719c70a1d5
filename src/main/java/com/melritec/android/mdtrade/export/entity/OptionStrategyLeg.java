package com.melritec.android.mdtrade.export.entity;

/**
 * An option strategy (a combination of option legs traded as one order).
 */
public class OptionStrategyLeg implements android.os.Parcelable {
    public String combine_code;
    /** The strategy takes in premium (a net credit) rather than paying it. */
    public boolean incomeable;
    public java.util.List<OptionLeg> option_legs;

    public boolean getIncomeable() {
        return incomeable;
    }

    // The strategy travels in the option ticket's arguments (as JSON)
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(com.melritec.core.uitls.JsonUtils.toJson(this));
    }

    public static final Creator<OptionStrategyLeg> CREATOR = new Creator<OptionStrategyLeg>() {
        @Override
        public OptionStrategyLeg createFromParcel(android.os.Parcel source) {
            return com.melritec.core.uitls.JsonUtils.fromJson(source.readString(), OptionStrategyLeg.class);
        }

        @Override
        public OptionStrategyLeg[] newArray(int size) {
            return new OptionStrategyLeg[size];
        }
    };
}
