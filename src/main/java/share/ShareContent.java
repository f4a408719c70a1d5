/*
 * Holds the contents of one share. Callers fill its public fields directly; the fields are grouped
 * into the page and its texts, the mini-program card and the tracking keys. Only the target URL
 * sits behind accessors.
 */
package share;

import java.io.File;

/** What one share carries: the page, its texts and image, the mini-program card and tracking keys. */
public class ShareContent {

    public String title;
    public String text;
    public String drawableResUrl;
    public String webPageUrl;
    public String shareUrlData;
    public boolean customQrCode;
    public boolean showQrCode;
    public boolean showBottomBrand;
    public boolean disableImagePreview;
    public boolean with_wechat;

    // mini-program card
    public String mini_title;
    public String mini_text;
    public File mini_file;
    public String userName;
    public String miniProgramKey;
    public String miniPath;
    public String miniProgramPath;
    public String wxMiniImageUrl;
    public String wxMiniId;

    // tracking
    public String shareArea;
    public String shareId;
    public String shareType;
    public String firstSource;
    public String secondSource;
    public String counter_id;
    public String stockName;
    public String stockTpl;
    public String memberId;
    public String memberType;

    /**
     * This is the only private field, so it is read and set only through the two accessors below.
     */
    private String targetUrl;

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
