package com.melritec.common.global.entity.js;

/** lbGetImage / lbGetPhotos: type 0 chooser, 1 camera or document, 2 album. */
public class JsBridgeGetImages {
    public int type;
    public int count;
    public String service;
    public String prefix;
    public String name;
    public String photoType;
    public String cameraType;
    public float compressScale;

    public int getType() { return type; }
    public int getCount() { return count; }
    public String getService() { return service; }
    public String getPrefix() { return prefix; }
    public String getName() { return name; }
    public String getPhotoType() { return photoType; }
    public String getCameraType() { return cameraType; }

    /** The quality to compress with: the page's scale when it lies in (0, 1], else 1. */
    public float getRealCompressScale() {
        return compressScale > 0 && compressScale <= 1 ? compressScale : 1f;
    }
}
