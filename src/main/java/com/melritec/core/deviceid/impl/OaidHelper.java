package com.melritec.core.deviceid.impl;

import android.content.Context;

/**
 * The open anonymous device id (OAID). It comes from the vendor's identifier service, which this
 * build does not carry, so no id is known and the answer is empty.
 */
public class OaidHelper {

    private static final OaidHelper INSTANCE = new OaidHelper();

    private String oaid = "";

    public static OaidHelper getInstance() {
        return INSTANCE;
    }

    public String getOaid(Context context) {
        return oaid;
    }
}
