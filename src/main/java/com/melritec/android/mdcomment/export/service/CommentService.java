/*
 * Declares the operations the comment module offers to other modules: login prompts, share
 * dialogs, and direct shares of stocks, stock lists, news, articles, hashtags, bitmaps and URIs.
 * It also covers opening articles, news, comments and links, building hashtag-styled text, badge
 * dialogs, stored values and reported events. Most methods return nothing, and results that arrive
 * later come through the callback or listener parameter. Some share methods take a raw JSON
 * string, a jsCallbackId string, or both, next to typed content.
 */
package com.melritec.android.mdcomment.export.service;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spannable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.android.mdcomment.export.entity.GuessShareInfo;
import com.melritec.android.mdcomment.export.entity.NewsShareEntity;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.global.entity.BadgeItem;
import com.melritec.common.global.entity.HashTag;
import com.melritec.common.global.entity.Stock;
import com.melritec.common.global.entity.StockListInfo;
import com.melritec.common.global.entity.User;
import com.melritec.common.global.entity.js.JsBridgeShowShareHashTag;
import com.melritec.common.uiLib.listener.ScreenCapListener;

import java.util.ArrayList;
import java.util.Queue;

import share.ShareContent;

import org.json.JSONObject;

import callback.AddArticleCallback;
import callback.FollowCallback;
import callback.LikeCallback;
import callback.ShareResultCallback;

/**
 * Extending ARouter's IProvider makes implementations also supply init(Context) and lets them be
 * looked up as ARouter services.
 */
public interface CommentService extends IProvider {
    void showLogin(FBaseActivity activity, String title, boolean isAuth);

    void showDialog(FBaseActivity activity, ShareContent shareContent, String json);

    void showShareDialog(FBaseActivity activity, ShareContent shareContent, String json);

    void openComment(Activity activity, String id, int type);

    void shareMarket(FBaseActivity activity, String json, String jsCallbackId, ShareContent content, ShareResultCallback callback);

    void shareStock(Activity activity, Stock stock, String description, String image);

    /**
     * Takes the same inputs as shareBitmapWithType without the int shareType; the outcome reaches
     * the ScreenCapListener instead of a return value.
     */
    void shareBitmap(Bitmap bitmap, boolean isSave, ScreenCapListener listener);

    /**
     * Has the same signature as handleJsonCallback, so the type system cannot catch a call to the
     * wrong one of the pair.
     */
    void sendJsonCallback(JSONObject json, AddArticleCallback callback);

    /**
     * isCourse picks the course share configuration, otherwise the chapter one.
     */
    void shareWithOptions(FBaseActivity activity, String currentTitle, String title, String id, ShareContent content, boolean isCourse, ShareResultCallback callback);

    /**
     * Takes the image as a Uri rather than a Bitmap, with an extra link string and an int type.
     */
    void shareUri(Uri uri, String link, boolean isSave, int type, ScreenCapListener listener);

    void markRead(String id, boolean isPush);

    void requestList(String type, String id, FollowCallback callback);

    /**
     * hashTagTextColor is a packed ARGB value (for example 0xFFFF0000), not a color resource id;
     * radiusDP and textSizeDP are in dp.
     */
    Spannable buildColoredSpannable(Context context, String content, int radiusDP, String hashTag, float textSizeDP, @ColorInt int hashTagTextColor);

    void reportEvent(String pageKey, String titleKey, int count);

    void openArticle(Context context, Article article);

    /**
     * Plain counterpart of buildColoredSpannable: no corner radius, text size, color or hashtag is
     * passed.
     */
    Spannable buildSpannable(Context context, String content);

    String getDisplayText(String source);

    void storeValue(String key, String value);

    void requestData(String code, String type, LikeCallback callback);

    String getCurrentTag();

    void shareArticle(FBaseActivity activity, String id, String state, ShareContent content, ShareResultCallback callback);

    /**
     * Like shareToWeibo, takes title, description, favicon URL and url as separate strings rather
     * than as a ShareContent.
     */
    void shareToWeChat(Activity activity, String title, String description, String faviconUrl, String url, boolean force, Stock stock);

    /**
     * value is a boxed Long, unlike the other numeric parameters here, so null can be passed.
     */
    void updateTime(String type, Long value);

    void shareToWeibo(Activity activity, String title, String url, String description);

    void shareHashTag(Activity activity, String title, String description, String url, HashTag tag);

    /** Opens the post editor about a target (a security by its counter id, ...) under a topic. */
    void publishPost(Activity activity, String targetId, String targetType, String targetName, HashTag hashTag);

    void handleJsonCallback(JSONObject json, AddArticleCallback callback);

    void clearCache(String id);

    /**
     * pageType is declared as Object, so the compiler does not restrict which values callers pass.
     */
    void openPage(Activity activity, Object pageType);

    void loadData(String type, FollowCallback callback);

    void showHashTagShare(FBaseActivity activity, JsBridgeShowShareHashTag jsBridge, String jsCallbackId, ShareContent shareContent, ShareResultCallback callback);

    void addTags(ArrayList<String> tagList);

    boolean isEnabled();

    void shareGuess(Activity activity, GuessShareInfo shareInfo);

    void fetchPopup(Activity activity, String type, AddArticleCallback callback);

    void shareBitmapWithType(Bitmap bitmap, boolean isSave, int shareType, ScreenCapListener listener);

    void openNews(Context context, String id, String initialData);

    /**
     * Badges are passed as a Queue, which gives them a head-first order, and forceShow is chosen
     * per call.
     */
    void showBadgeDialog(AppCompatActivity activity, Queue<BadgeItem> items, boolean forceShow);

    boolean isBadgeOwned(BadgeItem item, User user);

    void showArticle(Article article);

    boolean isSupported(String json);

    void bindClickAction(View view, String id, View.OnClickListener listener, String action, String url);

    void observeLifecycle(Lifecycle lifecycle, AddArticleCallback callback);

    void dismissDialog();

    int getShareType();

    void shareNews(FBaseActivity activity, String json, ShareContent content, ShareResultCallback callback);

    /**
     * Extends the parameters of shareNews with a jsCallbackId and an outsideLink flag.
     */
    void shareWithCallback(FBaseActivity activity, String json, ShareContent content, String jsCallbackId, boolean outsideLink, ShareResultCallback callback);

    /**
     * shareStockList and shareNewsEntity take a typed entity where shareNews takes JSON, followed
     * by the same ShareContent, jsCallbackId and ShareResultCallback.
     */
    void shareStockList(FBaseActivity activity, StockListInfo stockListInfo, ShareContent shareContent, String jsCallbackId, ShareResultCallback callback);

    void shareNewsEntity(FBaseActivity activity, NewsShareEntity entity, ShareContent shareContent, String jsCallbackId, ShareResultCallback callback);

    /**
     * The parameter named activity is typed Context, so any Context is accepted.
     */
    void openLink(Context activity, String url);
}
