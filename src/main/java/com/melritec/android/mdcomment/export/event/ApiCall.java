package com.melritec.android.mdcomment.export.event;

/**
 * Posted once a comment has been sent; the main screen counts it against the stock comment guide.
 */
public class ApiCall {
}
