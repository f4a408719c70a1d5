package com.melritec.common.global.entity;

import java.io.Serializable;

/** A signed URL to upload a file to. */
public class UploadUrl implements Serializable {
    public String url;
    /** The uploaded file's key, which the app hands on to the server. */
    public String key;
}
