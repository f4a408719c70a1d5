package com.melritec.libsocial.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import share.ShareContent;

/** Told the outcome of each share, found through ARouter by the share flow. */
public interface ShareResultService extends IProvider {

    void onShareResult(ShareContent shareContent, boolean isSuccess, String targetName, String failReason);
}
