package com.melritec.common.global.entity.js;

/** lbDownloadFile / lbOpenFile / lbRemoveFile: a file of the page's folder. */
public class JsBridgeFile {
    public String url;
    public String fileName;
    public boolean removeExistFile;

    public String getUrl() { return url; }
    public String getFileName() { return fileName; }
    public boolean isRemoveExistFile() { return removeExistFile; }
}
