package com.melritec.common.webview.offlinepkg;

import java.io.Serializable;

/** One offline H5 package: a zip of a web app's files, kept on the device. */
public class OfflinePackage implements Serializable {
}
