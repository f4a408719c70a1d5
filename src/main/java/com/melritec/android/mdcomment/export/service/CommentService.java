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
 * Extends ARouter's IProvider, so callers can get this service through ARouter and do not compile
 * against any implementation class.
 */
public interface CommentService extends IProvider {
    void showLogin(FBaseActivity activity, String s, boolean finish);

    void showDialog(FBaseActivity activity, ShareContent shareContent, String s);

    void showShareDialog(FBaseActivity activity, ShareContent shareContent, String s);

    void openComment(Activity activity, String id, int type);

    void shareMarket(FBaseActivity activity, String title, String description, ShareContent content, ShareResultCallback callback);

    void shareStock(Activity activity, Stock stock, String description, String image);

    /**
     * Same as shareBitmapWithType except that no share type is passed, so the choice of type is
     * left to the implementation.
     */
    void shareBitmap(Bitmap bitmap, boolean login, ScreenCapListener listener);

    /**
     * Same parameters as handleJsonCallback, but it is a separate method, so the two can be
     * implemented differently.
     */
    void sendJsonCallback(JSONObject json, AddArticleCallback callback);

    /**
     * The enabled flag is passed straight to the implementation; nothing in this interface gives
     * it a meaning.
     */
    void shareWithOptions(FBaseActivity activity, String title, String description, String url, ShareContent content, boolean enabled, ShareResultCallback callback);

    void shareUri(Uri uri, String title, boolean login, int type, ScreenCapListener listener);

    void markRead(String newsId, boolean read);

    void requestList(String type, String id, FollowCallback callback);

    /**
     * color is a packed ARGB value (for example 0xFFFF0000), not a color resource id; textSize and
     * ratio have no units fixed by this interface.
     */
    Spannable buildColoredSpannable(Context context, String text, int textSize, String text2, float ratio, @ColorInt int color);

    void reportEvent(String pageKey, String titleKey, int count);

    void openArticle(Context context, Article article);

    Spannable buildSpannable(Context context, String content);

    String getDisplayText(String source);

    void storeValue(String key, String value);

    void requestData(String code, String type, LikeCallback callback);

    String getCurrentTag();

    void shareArticle(FBaseActivity activity, String description, String title, ShareContent content, ShareResultCallback callback);

    void shareToWeChat(Activity activity, String title, String description, String faviconUrl, String url, boolean force, Stock stock);

    /**
     * time is a boxed Long, unlike the other numeric parameters here, so null can be passed.
     */
    void updateTime(String key, Long time);

    void shareToWeibo(Activity activity, String title, String url, String description);

    void shareHashTag(Activity activity, String title, String description, String url, HashTag tag);

    /** Opens the post editor about a target (a security by its counter id, ...) under a topic. */
    void publishPost(Activity activity, String targetId, String targetType, String targetName, HashTag hashTag);

    void handleJsonCallback(JSONObject json, AddArticleCallback callback);

    void clearCache(String id);

    void openPage(Activity activity, Object pageType);

    void loadData(String type, FollowCallback callback);

    void showHashTagShare(FBaseActivity activity, JsBridgeShowShareHashTag event, String s2, ShareContent shareContent, ShareResultCallback callback);

    void addTags(ArrayList<String> tagList);

    boolean isEnabled();

    void shareGuess(Activity activity, GuessShareInfo shareInfo);

    void fetchPopup(Activity activity, String type, AddArticleCallback callback);

    void shareBitmapWithType(Bitmap bitmap, boolean login, int shareType, ScreenCapListener listener);

    void openNews(Context context, String id, String initialData);

    /**
     * The badges arrive as a Queue, so the implementation can take them one at a time in insertion
     * order.
     */
    void showBadgeDialog(AppCompatActivity activity, Queue<BadgeItem> items, boolean forceShow);

    /**
     * A check with a boolean result; no callback is involved.
     */
    boolean isBadgeOwned(BadgeItem item, User user);

    void showArticle(Article article);

    boolean isSupported(String id);

    void bindClickAction(View view, String id, View.OnClickListener listener, String action, String url);

    void observeLifecycle(Lifecycle lifecycle, AddArticleCallback callback);

    void dismissDialog();

    int getShareType();

    void shareNews(FBaseActivity activity, String id, ShareContent content, ShareResultCallback callback);

    void shareWithCallback(FBaseActivity activity, String description, ShareContent content, String shareType, boolean enabled, ShareResultCallback callback);

    void shareStockList(FBaseActivity activity, StockListInfo stockListInfo, ShareContent shareContent, String s2, ShareResultCallback callback);

    void shareNewsEntity(FBaseActivity activity, NewsShareEntity entity, ShareContent shareContent, String source, ShareResultCallback callback);

    void openLink(Context activity, String url);
}
