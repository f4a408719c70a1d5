package com.melritec.common.webview.offlinepkg;

import java.io.Serializable;

/**
 * One offline H5 package: a file (a zip of a web app's files, unzipped where it is kept) of a
 * version, downloaded from value, checked against md5sum, kept in saveDir.
 */
public class OfflinePackage implements Serializable {
    public String app_id;
    public String version;
    /** Where the package is downloaded from. */
    public String value;
    public String md5sum;
    public String fileName;
    /** A zip that is unzipped into saveDir. */
    public boolean isNeedUnzip;
    /** A forced update drops the files kept before downloading. */
    public boolean isForce;
    /** The folder the package is kept in (set on the device). */
    public String saveDir;

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }
}
