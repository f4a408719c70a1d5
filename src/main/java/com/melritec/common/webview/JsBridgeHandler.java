package com.melritec.common.webview;

/** Handles the quote calls of a web page, made by the market service for one web view. */
public interface JsBridgeHandler {
}
