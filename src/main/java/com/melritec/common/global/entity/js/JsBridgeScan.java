package com.melritec.common.global.entity.js;

/** lbScanCode: onlyFromCamera forbids picking a picture from the album. */
public class JsBridgeScan {
    public boolean onlyFromCamera;

    public boolean isOnlyFromCamera() { return onlyFromCamera; }
}
