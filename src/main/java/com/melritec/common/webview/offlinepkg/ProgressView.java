package com.melritec.common.webview.offlinepkg;

import java.io.Serializable;
import java.util.List;

/** The offline packages the server offers for one web app. */
public class ProgressView implements Serializable {
    public List<OfflinePackage> list;
}
