package com.melritec.common.utils;

import android.app.Activity;
import android.content.Context;

import com.melritec.common.R;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

/** The app's customer service (the Qiyu chat). */
public final class QiyuServiceHelper {

    private QiyuServiceHelper() {
    }

    /** Opens the customer service chat, with the screen it was opened from as its source. */
    public static void openService(Context context) {
        String source = context instanceof Activity ? context.getClass().getName() : "";
        String title = context.getString(R.string.common_customer_service);
        Unicorn.openServiceActivity(context, title, new ConsultSource(source, title, null));
    }
}
