package com.melritec.mdtrade.data.entity;

/**
 * An order reward page's share, as the page hands it to TradeJsApi: the share's title, text, link
 * and picture, whether it may be forwarded into the community, the page to capture (capture_url)
 * and the size (dp) the captured page is drawn at.
 */
public class OrderRewardShare {
    public String share_title;
    public String share_text;
    public String share_url;
    public String share_image_url;
    public String capture_url;
    public boolean support_dynamic_forwarding;
    public int width;
    public int height;
}
