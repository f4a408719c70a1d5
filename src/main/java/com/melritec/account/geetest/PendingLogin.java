package com.melritec.account.geetest;

/**
 * A login deferred while a quicker re-login (biometric, relogin screen) is offered first; the
 * screen that gives up runs it.
 */
public class PendingLogin {

    public static Runnable action;

    private PendingLogin() {
    }
}
