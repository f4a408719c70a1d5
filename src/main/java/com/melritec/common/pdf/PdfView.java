package com.melritec.common.pdf;

/** The PDF preview: the file was fetched (url, where it is kept) or not. */
public interface PdfView {
    void onSuccess(String url, String filePath, String pwd);

    void onFail();
}
