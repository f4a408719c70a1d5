package com.melritec.common.global.entity.js;

/** lbCheckUpdateStatus: whether the update dialog is shown when a version is found. */
public class JsBridgeCheckUpdate {
    public boolean needUpdateLink;
}
