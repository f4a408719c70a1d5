package com.melritec.android.mdaccount.export.entity;

import java.util.List;

/** One page of a notification group's messages, with the query of the page after it. */
public class NotifyDataGroup {
    public List<Notifycation> list;
    public NextPageQuery next_page_query;
}
