package com.melritec.core.deviceid;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The phone's IMEI where the system hands it out; empty where it is withheld (no permission, no
 * telephony, Android 10 and later for ordinary apps).
 */
public class IMEIUtils {

    private static final IMEIUtils INSTANCE = new IMEIUtils();

    private String imei;

    public static IMEIUtils getInstance() {
        return INSTANCE;
    }

    public synchronized String getImei(Context context) {
        if (imei == null) {
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imei = manager == null ? "" : manager.getImei();
            } catch (Exception e) {
                imei = "";
            }
            if (imei == null) {
                imei = "";
            }
        }
        return imei;
    }
}
