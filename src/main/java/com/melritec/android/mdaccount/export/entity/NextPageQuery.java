package com.melritec.android.mdaccount.export.entity;

/** Where the next page of a list starts: the last item's mark and the page size. */
public class NextPageQuery {
    public String tail_mark = "";
    public int page_size = 20;
}
