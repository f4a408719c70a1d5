package com.melritec.account.utils;

import com.melritec.common.router.RouteTable;

/** Sends the user to log in again after the session ended. */
public class LoginNavigator {

    private LoginNavigator() {
    }

    /**
     * Opens the login entry screen over everything; pageIndex is the code the session ended with.
     */
    public static void toLogin(int pageIndex) {
        RouteTable.instance.showWelcome().navigate();
    }
}
