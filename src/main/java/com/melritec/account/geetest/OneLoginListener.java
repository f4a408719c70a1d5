package com.melritec.account.geetest;

import android.app.Activity;

/** Events of the one-click login page (the carrier confirms the SIM's number). */
public interface OneLoginListener {

    /** The page is shown, hosted by the given activity. */
    void onAuthPageShow(Activity activity);

    /** The page could not be shown or the number could not be confirmed. */
    void onFailed(String code, String result);

    void onProtocolCheckChanged();

    void onLoginClick();

    /** The carrier's token for the confirmed number. */
    void onSuccess(String token);

    void onCancel();
}
