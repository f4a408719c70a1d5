package com.melritec.common.webview;

/** Held by LBJsApi for its bridge; no member of it is used yet. */
public class JsBridgeHelper {
}
