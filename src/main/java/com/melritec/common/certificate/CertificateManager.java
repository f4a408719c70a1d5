package com.melritec.common.certificate;

import app.api.AppApi;
import callback.RequestCallback2;
import com.melritec.common.global.entity.PublicCert;

/**
 * Keeps the server's public certificate. A failed TLS handshake refreshes it from the server; one
 * refresh runs at a time.
 */
public class CertificateManager {
    private static final CertificateManager INSTANCE = new CertificateManager();

    private volatile PublicCert publicCert;
    private volatile boolean refreshing;

    public static CertificateManager getInstance() {
        return INSTANCE;
    }

    public synchronized void refresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        AppApi.api.getPublicCert(null).enqueue(new RequestCallback2<PublicCert>() {
            @Override
            public void onReqSuccess(PublicCert result) {
                publicCert = result;
                refreshing = false;
            }

            @Override
            public void onReqFailed(int code, String message) {
                refreshing = false;
            }
        });
    }
}
