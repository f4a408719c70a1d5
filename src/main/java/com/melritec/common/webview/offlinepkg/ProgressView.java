package com.melritec.common.webview.offlinepkg;

import java.io.Serializable;

/** The offline packages the server offers for one web app. */
public class ProgressView implements Serializable {
}
