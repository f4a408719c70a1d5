package com.melritec.common.utils;

import com.melritec.common.router.RouteTable;

/** Opens a PDF (a URL or a downloaded file) in the app's PDF preview. */
public final class PdfOpener {

    private PdfOpener() {
    }

    public static void openPdf(String url, String path, String title) {
        RouteTable.instance.showPdfPreview(url, path, title).navigate();
    }
}
