package com.melritec.common.utils;

import share.ShareContent;

/** Share content as the share panels expect it. */
public final class ShareUtils {

    private ShareUtils() {
    }

    /** Empty content with the app's defaults: the QR code and brand shown at the bottom. */
    public static ShareContent createShareContent() {
        ShareContent content = new ShareContent();
        content.showQrCode = true;
        content.showBottomBrand = true;
        return content;
    }

    /**
     * The content titled in the app's language (simplified Chinese, traditional Chinese, else
     * English), linking to url when one is given.
     */
    public static ShareContent buildMultiLangContent(ShareContent content, String titleCn, String titleHk, String titleEn, String url) {
        String language = com.melritec.core.multilingual.LanguageUtils.getLanguage();
        content.title = "zh-CN".equals(language) ? titleCn : language.startsWith("zh") ? titleHk : titleEn;
        if (url != null && !url.isEmpty()) {
            content.setTargetUrl(url);
        }
        return content;
    }

    /** The content with a "view more" text, linking to url when one is given. */
    public static ShareContent buildViewMoreContent(ShareContent content, int viewMoreText, String url) {
        content.text = appcontext.AppContextHolder.getContext().getString(viewMoreText);
        if (url != null && !url.isEmpty()) {
            content.setTargetUrl(url);
        }
        return content;
    }

    /** The link with the sharing member's id (share_member_id, as appendShareInfo adds it) when one is signed in. */
    public static String appendShareParams(String url) {
        com.melritec.common.router.service.AccountService account = (com.melritec.common.router.service.AccountService)
                com.melritec.common.router.RouteTable.instance.getAccountService().build().navigation();
        String memberId = account == null ? null : account.getMemberId();
        if (memberId == null || memberId.isEmpty()) {
            return url;
        }
        return UrlUtils.addParams(url, java.util.Collections.singletonMap("share_member_id", memberId));
    }

    /** Adds the share's id and kind to the link, so visits through it can be counted. */
    public static void appendShareInfo(ShareContent content, String memberId, String shareId, int shareKind) {
        java.util.Map<String, String> params = new java.util.LinkedHashMap<>();
        if (memberId != null) {
            params.put("share_member_id", memberId);
        }
        if (shareId != null) {
            params.put("share_id", shareId);
        }
        params.put("share_kind", String.valueOf(shareKind));
        content.setTargetUrl(UrlUtils.addParams(content.getTargetUrl(), params));
    }

    /**
     * The reader tapped bookmark on a target that is (bookmarked) or is not bookmarked yet: the
     * bookmark is set or taken away on the server, then a BookmarkEvent tells the screens.
     */
    public static void notifyBookmarkChanged(String targetType, String targetId, boolean bookmarked) {
        long id = com.melritec.core.uitls.NumberUtils.parseLong(targetId);
        app.api.AppApi.api.updateBookmark("bookmark", targetType, id, bookmarked)
                .enqueue(new callback.RequestCallback2<com.melritec.common.global.entity.BookmarkEntity>() {
                    @Override
                    public void onReqSuccess(com.melritec.common.global.entity.BookmarkEntity result) {
                        boolean on = result != null ? result.getState() : !bookmarked;
                        org.greenrobot.eventbus.EventBus.getDefault().post(new bookmark.BookmarkEvent(targetType, targetId, on));
                    }
                });
    }
}
