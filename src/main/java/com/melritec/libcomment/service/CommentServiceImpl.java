/*
 * Implements the comment module's service interface and mostly forwards each call to
 * CommentNavigator, CommentActions, ShareHelper, LBTopicMakerEngine or a dialog class. Several
 * entry points take JSON from a web bridge, parse it with JsonUtils, org.json or fastjson, and
 * choose an editor or dialog by a "type" field. Most dialogs are shown on AppContextHolder's top
 * activity rather than the activity passed in, after checking that it is a FragmentActivity or
 * AppCompatActivity. The one piece of shared mutable state is
 * CommentActions.INSTANCE.addArticleListener: several methods set it before opening an editor so
 * that the result reaches the caller's AddArticleCallback, and observeLifecycle clears it when its
 * owner is destroyed. The mini-program shares render a view to an image file inside a bind
 * callback, and each branch then hands a ShareContent back to the caller's callback, whether or
 * not it was filled in.
 */
package com.melritec.libcomment.service;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.android.mdcomment.export.entity.BlockToggleResultWrapper;
import com.melritec.android.mdcomment.export.entity.Comment;
import com.melritec.android.mdcomment.export.entity.GuessShareInfo;
import com.melritec.android.mdcomment.export.entity.MemberSocialProfileShare;
import com.melritec.android.mdcomment.export.entity.NewsShareEntity;
import com.melritec.android.mdcomment.export.service.CommentService;
import com.melritec.common.R;
import com.melritec.common.base.CallbackHolder;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.dialog.CommonBaseShareDialog;
import com.melritec.common.dialog.CommonShareNewDialog;
import com.melritec.common.dialog.ShareDialogConfig;
import com.melritec.common.dialog.ThirdShareSingleScreenCapDialog;
import com.melritec.common.global.entity.BadgeItem;
import com.melritec.common.global.entity.HashTag;
import com.melritec.common.global.entity.MemberSocialProfile;
import com.melritec.common.global.entity.Stock;
import com.melritec.common.global.entity.StockListInfo;
import com.melritec.common.global.entity.User;
import com.melritec.common.global.entity.js.JsBridgeShowShareHashTag;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.GlobalCommentService;
import com.melritec.common.uiLib.listener.ScreenCapListener;
import com.melritec.common.uiLib.listener.ShareClickListener;
import com.melritec.common.utils.ShareUtils;
import com.melritec.common.utils.JsonConverter;
import com.melritec.common.utils.LiveEventBusUtils;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.core.image.ImageLoader;
import com.melritec.core.uitls.ActivityUtils;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.libcomment.dialog.BadgeQueueDialog;
import com.melritec.libcomment.dialog.ProfileBadgeDialog;
import com.melritec.libcomment.dialog.ProfileBadgeType;
import com.melritec.libcomment.ui.NewsStockDialog;
import com.melritec.libcomment.ui.activity.StockChooseActivity;
import com.melritec.libcomment.ui.fragment.StockGroupSelector;
import com.melritec.libcomment.ui.postershare.dialog.ShareCardProfileDialog;
import com.melritec.libcomment.ui.postershare.dialog.ShareCardThirdDialog;
import com.melritec.libcomment.ui.view.ClickViewBinder;
import com.melritec.libcomment.uilib.CollegeMiniShareView;
import com.melritec.libcomment.uilib.StockGroupMiniShareView;
import com.melritec.libcomment.util.CommentActions;
import com.melritec.libcomment.util.CommentNavigator;
import com.melritec.libcomment.util.LBTopicMakerEngine;
import com.melritec.libcomment.util.PageTracker;
import com.melritec.libcomment.util.ShareHelper;
import com.melritec.libcomment.util.TopicEventPoster;
import com.melritec.libshare.entity.MiniProgramConfig;

import comment.api.SocialApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Queue;

import share.MiniProgramShareConfigs;
import share.ShareContent;

import org.json.JSONException;
import org.json.JSONObject;

import appcontext.AppContextHolder;

import callback.AddArticleCallback;
import callback.FollowCallback;
import callback.LikeCallback;
import callback.ShareResultCallback;

import image.ImageLoadCallback;
import callback.RequestCallback2;
import bitmap.BitmapUtils;

/**
 * Callers obtain this implementation through this ARouter path, so renaming the path breaks
 * lookups that use it.
 */
@Route(
        path = "/community/service",
        name = "provider service for comment module"
)
public class CommentServiceImpl implements CommentService {

    /**
     * Needs no setup. The body is empty, so no other method depends on init having been called
     * first.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * Returns a fixed constant that no field or argument affects.
     */
    @Override
    public int getShareType() {
        return 255;
    }

    /**
     * Uses the same permission check that publishPost and the post branch of sendJsonCallback run
     * before opening an editor.
     */
    @Override
    public boolean isEnabled() {
        return CommentActions.INSTANCE.checkCommentPermission();
    }

    /**
     * Fixed tag that the share methods write into ShareContent.memberType. The screen-capture
     * share click returns early when memberType is empty, so this value must stay non-empty.
     */
    @Override
    public String getCurrentTag() {
        return "Member";
    }

    @Override
    public Spannable buildSpannable(Context context, String content) {
        // Delegates topic markup rendering to LBTopicMakerEngine. No caching happens here.
        return LBTopicMakerEngine.buildSpannable(context, content);
    }

    /**
     * Shows the dialog on the top activity taken from AppContextHolder rather than on an argument.
     */
    @Override
    public void addTags(ArrayList<String> tags) {
        NewsStockDialog.newInstance(tags).show(AppContextHolder.getTopActivity());
    }

    @Override
    public void openComment(Activity context, String id, int type) {
        // Forwards the id and type unchanged to CommentNavigator.openStockGroup.
        CommentNavigator.openStockGroup(context, id, type);
    }

    @Override
    public void shareStock(Activity context, Stock stock, String shareText, String shareTemplate) {
        CommentNavigator.shareStock(context, stock, shareText, shareTemplate);
    }

    @Override
    public void markRead(String id, boolean isPush) {
        // Posts the id and push flag through TopicEventPoster. Nothing is stored here.
        TopicEventPoster.INSTANCE.postBookEvent(id, isPush);
    }

    @Override
    public void shareToWeChat(Activity context, String title, String summary, String link,
                              String image, boolean isSeries, Stock stock) {
        CommentNavigator.shareToWeChat(context, title, summary, link, image, isSeries, stock);
    }

    @Override
    public void shareToWeibo(Activity context, String title, String summary, String link) {
        CommentNavigator.shareToWeibo(context, title, summary, link);
    }

    /**
     * Does nothing when the permission check fails. Unlike the JSON post branch, it does not set
     * addArticleListener, so no AddArticleCallback is attached to this editor by this call.
     */
    @Override
    public void publishPost(Activity activity, String targetId, String targetType, String targetName, HashTag hashTag) {
        if (CommentActions.INSTANCE.checkCommentPermission()) {
            CommentNavigator.openPostEditor(activity, targetId, targetType, targetName, hashTag);
        }
    }

    @Override
    public void shareHashTag(Activity context, String title, String summary, String link, HashTag hashTag) {
        // Inserts an empty string before the hash tag. CommentNavigator.shareHashTag decides what
        // that argument means.
        CommentNavigator.shareHashTag(context, title, summary, link, "", hashTag);
    }

    /**
     * Calls specialFollowUser with the type and code, then drops the success flag and forwards id,
     * isFollow and isFollowSpecial. The callback therefore fires after a failed request as well as
     * a successful one, whenever specialFollowUser calls its lambda.
     */
    @Override
    public void requestList(String type, String code, FollowCallback followCallback) {
        CommentActions.INSTANCE.specialFollowUser(type, code, (success, id, isFollow, isFollowSpecial) -> {
            followCallback.onFollowResult(id, isFollow, isFollowSpecial);
        });
    }

    @Override
    public void requestData(String objectId, String objectType, LikeCallback likeCallback) {
        // The like callback is passed straight through, so CommentActions decides when and how
        // often it fires.
        CommentActions.INSTANCE.likeOrUnlike(objectId, objectType, likeCallback);
    }

    @Override
    public void dismissDialog() {
        // Only records a page-tracking call with a null first argument and the WriteTopicPage
        // name. No dialog is touched.
        PageTracker.trackPage(null, "WriteTopicPage");
    }

    @Override
    public void showDialog(FBaseActivity activity, ShareContent shareContent, String json) {
        // Parses the JSON into a MemberSocialProfileShare and shows a profile share card on the
        // top activity; the activity argument is not used. The method returns quietly when parsing
        // yields null, when there is no top FragmentActivity, when that activity is no longer
        // alive, or when newInstance returns null.
        MemberSocialProfileShare memberSocialProfileShare = JsonUtils.fromJson(json, MemberSocialProfileShare.class);
        if (memberSocialProfileShare == null) {
            return;
        }
        Activity context = AppContextHolder.getTopActivity();
        if (context != null && context instanceof FragmentActivity) {
            if (ActivityUtils.isAlive(context)) {
                CommonBaseShareDialog dialog = ShareCardProfileDialog.newInstance(shareContent, memberSocialProfileShare);
                if (dialog != null) {
                    dialog.show(((FragmentActivity) context).getSupportFragmentManager());
                }
            }
        }
    }

    @Override
    public void showShareDialog(FBaseActivity activity, ShareContent shareContent, String json) {
        // Same shape as showDialog, but for an Article and ShareCardThirdDialog. Nothing is shown
        // when the article parses to null or the top activity is missing or is not a
        // FragmentActivity.
        Article article = JsonUtils.fromJson(json, Article.class);
        if (AppContextHolder.getTopActivity() != null && AppContextHolder.getTopActivity() instanceof FragmentActivity && article != null) {
            ShareCardThirdDialog.newInstance(shareContent, article)
                    .show(((FragmentActivity) AppContextHolder.getTopActivity()).getSupportFragmentManager());
        }
    }

    @Override
    public void sendJsonCallback(JSONObject json, AddArticleCallback addArticleListener) {
        // Dispatches a web-bridge command by its "type". "comment" opens a reply input dialog,
        // "tweet" opens the tweet editor or a stock-list post, and "post" opens the post editor
        // after a permission check; any other type does nothing. A missing required key such as
        // "type" or "target_id" makes getString throw JSONException, which is caught and printed,
        // so nothing opens.
        try {
            String type = json.getString("type");
            HashTag hashTag = null;
            // A hashtag supplied in the JSON takes precedence. The tweet and post branches derive
            // one from "subject" only while this is still null.
            if (json.has("hashtag")) {
                hashTag = JsonUtils.fromJson(json.getString("hashtag"), HashTag.class);
            }
            // This check runs after type and hashtag are read, so a missing "type" still throws
            // first and is only printed.
            if (AppContextHolder.getTopActivity() == null) {
                return;
            }
            if (TextUtils.equals(type, "comment")) {  //type为评论
                String targetId;//评论出来的目标
                String targetName;//评论对象的名称
                // The comment branch always reports the target type as Topic and starts commentId
                // at "0".
                String targetType = "Topic";
                String commentId = "0";
                // "topic" wins when both keys are present. With neither key, the comment type does
                // nothing.
                if (json.has("topic")) {
                    Article article = JsonUtils.fromJson(json.getString("topic"), Article.class);
                    // Fills author from user when author is null. A null article is passed to the
                    // dialog unchanged.
                    if (article != null && article.getAuthor() == null) {
                        article.setAuthor(article.getUser());
                    }
                    CommentActions.INSTANCE.alertTopicAddedInputMsgDialog(AppContextHolder.getTopActivity(), article, addArticleListener::onResult);
                } else if (json.has("comment")) {
                    Comment comment = JsonUtils.fromJson(json.getString("comment"), Comment.class);
                    if (comment == null) {
                        return;
                    }
                    // A parent_id of "0" marks a top-level comment, which becomes the target while
                    // commentId stays "0". For a nested reply with id "42" and parent_id "7",
                    // targetId becomes "7" and commentId becomes "42".
                    if (TextUtils.equals(comment.getParent_id(), "0")) {
                        targetId = comment.getId();
                    } else {
                        targetId = comment.getParent_id();
                        commentId = comment.getId();
                    }
                    if (comment.getUser() != null) {
                        targetName = comment.getUser().getName();
                    } else {
                        targetName = "";
                    }
                    // Passes the comment's target_id along with targetId and commentId. The
                    // callback is handed straight to the dialog as a method reference rather than
                    // stored in CommentActions.
                    CommentActions.INSTANCE.alertCommentAddedInputMsgDialog(AppContextHolder.getTopActivity(), targetType, comment.getTarget_id(), targetName,
                            targetId, commentId, addArticleListener::onResult);
                }
            } else if (TextUtils.equals(type, "tweet")) {
                if (AppContextHolder.getTopActivity() != null) {
                    // target_id and target_type are required here. target_name and source default
                    // to empty strings when absent.
                    String targetId = json.getString("target_id");
                    String targetType = json.getString("target_type");
                    String targetName = "";
                    if (json.has("target_name")) {
                        targetName = json.getString("target_name");
                    }
                    String source = "";
                    if (json.has("source")) {
                        source = json.getString("source");
                    }
                    // A non-empty sharelist diverts to a stock-list post and returns, so any
                    // stock, source or hashtag in the same JSON is ignored for that case.
                    if (json.has("sharelist")) {
                        String shareListJson = json.getString("sharelist");
                        if (!TextUtils.isEmpty(shareListJson)) {
                            shareStockListArticle(targetId, targetType, targetName, shareListJson, addArticleListener);
                            return;
                        }
                    }
                    Stock stock = null;
                    if (json.has("stock")) {
                        stock = JsonUtils.fromJson(json.getString("stock"), Stock.class);
                    }
                    // "subject" is consulted only when no "hashtag" key produced a tag.
                    if (hashTag == null) {
                        hashTag = parseSubjectTag(targetType, targetId, json);
                    }
                    // Stored before the editor opens so the editor's result can reach this caller
                    // through the shared field. A later caller that sets the field replaces this
                    // listener.
                    CommentActions.INSTANCE.addArticleListener = addArticleListener;
                    CommentNavigator.openTweetEditor(AppContextHolder.getTopActivity(), targetId, targetType, source, targetName, hashTag, "", stock, null, null, true);
                }
            } else if (TextUtils.equals(type, "post")) {
                if (AppContextHolder.getTopActivity() != null) {
                    String targetId = json.getString("target_id");
                    String targetType = json.getString("target_type");
                    String name = "";
                    if (json.has("target_name")) {
                        name = json.getString("target_name");
                    }
                    if (hashTag == null) {
                        hashTag = parseSubjectTag(targetType, targetId, json);
                    }
                    CommentActions action = CommentActions.INSTANCE;
                    // Unlike the tweet branch, the listener is stored only when the permission
                    // check passes, so a refused post leaves any earlier listener in place.
                    if (action.checkCommentPermission()) {
                        action.addArticleListener = addArticleListener;
                        CommentNavigator.openPostEditor(AppContextHolder.getTopActivity(), targetId, targetType, name, hashTag);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //解析可能出现的话题
    private HashTag parseSubjectTag(String targetType, String targetId, JSONObject json) throws JSONException {
        // Builds a tag only for target type Subject with a non-empty "subject". For example,
        // targetType "Subject", targetId "12" and subject "Gold" give a tag with id "12", name
        // "Gold" and feature type Subject; every other case returns null.
        if (targetType.equals("Subject") && json.has("subject")) {
            String subject = json.getString("subject");
            if (!TextUtils.isEmpty(subject)) {
                HashTag hashTag = new HashTag();
                hashTag.setId(targetId);
                hashTag.setName(subject);
                hashTag.setFeature_type("Subject");
                return hashTag;
            }
        }
        return null;
    }

    private void shareStockListArticle(String targetId, String targetType, String targetName, String shareListJson, AddArticleCallback addArticleListener) {
        // Parses with fastjson. A null result skips the editor and never calls the callback.
        StockListInfo stockListInfo = JSON.parseObject(shareListJson, StockListInfo.class);
        if (stockListInfo == null) {
            return;
        }
        // The listener is stored before navigation, as in the tweet branch.
        CommentActions.INSTANCE.addArticleListener = addArticleListener;
        CommentNavigator.openStockListPost(AppContextHolder.getTopActivity(), targetId, targetType, targetName, stockListInfo);
    }

    @Override
    public void openPage(Activity activity, Object extra) {
        CommentNavigator.openPage(activity, extra);
    }

    @Override
    public void openArticle(Context context, Article article) {
        // Opens an AI summary page: GlobalCommentService builds a prompt link from the id, a Post
        // or Topic type taken from isPost, the title and a localized summary string, then opens
        // that link. A null context or article does nothing.
        if (context == null || article == null) {
            return;
        }
        Resources res = context.getResources();
        GlobalCommentService service = RouteTable.instance.getGlobalCommentService().navigate().get();
        String link = service.buildPortAiPrompt(
                article.getId(),
                article.isPost() ? "Post" : "Topic",
                article.getTitle(),
                res.getString(com.melritec.libcomment.R.string.comment_port_ai_summary),
                "summary");
        service.openUrl(context, link);
    }

    @Override
    public void openNews(Context context, String id, String name) {
        // Same flow as openArticle for a news id, always typed as Post. An empty id returns early,
        // while a null name is passed through.
        if (context == null || TextUtils.isEmpty(id)) {
            return;
        }
        Resources res = context.getResources();
        GlobalCommentService service = RouteTable.instance.getGlobalCommentService().navigate().get();
        String link = service.buildPortAiPrompt(
                id, "Post", name, res.getString(com.melritec.libcomment.R.string.comment_port_ai_summary), "summary");
        service.openUrl(context, link);
    }

    @Override
    public void shareArticle(FBaseActivity activity, String id, String state, ShareContent content, ShareResultCallback callBack) {
        ShareHelper.shareArticle(activity, id, state, content, callBack);
    }

    @Override
    public void shareBitmap(Bitmap bitmap, boolean isSave, ScreenCapListener listener) {
        // Passes a fixed type constant on to shareBitmapWithType, which gives it to the
        // screen-capture dialog.
        shareBitmapWithType(bitmap, isSave, 999, listener);
    }

    @Override
    public void showHashTagShare(FBaseActivity activity, JsBridgeShowShareHashTag jsBridge, String jsCallbackId, ShareContent shareContent, ShareResultCallback onShareResultCallback) {
        ShareHelper.shareHashTag(activity, jsBridge, jsCallbackId, shareContent, onShareResultCallback);
    }

    @Override
    public void showBadgeDialog(AppCompatActivity context, Queue<BadgeItem> data, boolean showUrl) {
        // Uses the activity that is passed in, not the top activity. BadgeQueueDialog works
        // through the queue it is given.
        BadgeQueueDialog badgeQueueDialog = new BadgeQueueDialog(context, data, showUrl);
        badgeQueueDialog.showBadges();
    }

    @Override
    public void shareStockList(FBaseActivity activity, StockListInfo sharelist, ShareContent shareContent, String jsCallbackId, ShareResultCallback onShareResultCallback) {
        // Builds a mini-program share for a stock list. It looks up the sharelist config, renders
        // a StockGroupMiniShareView, saves it to an image file and fills ShareContent from that
        // file and the config. Each branch returns the ShareContent to the callback, unchanged
        // when the config is missing or no image path comes back. jsCallbackId is not read.
        String type = "sharelist";
        MiniProgramConfig miniProgramConfig = MiniProgramShareConfigs.INSTANCE.getMiniShareConfig(type);
        if (miniProgramConfig == null) {
            LogUtils.warn("MiniShareUtils", "miniShareConfig 为空");
            onShareResultCallback.onShareResult(shareContent);
            return;
        }
        StockGroupMiniShareView miniShareView = new StockGroupMiniShareView(activity);
        // The view is captured inside bind's completion callback, so the saved image is taken
        // after the list data has been bound.
        miniShareView.bind(sharelist, () -> {
            String imagePath = ShareHelper.viewToBitmapPath(miniShareView);
            if (TextUtils.isEmpty(imagePath)) {
                LogUtils.warn("MiniShareUtils", "viewToBitmapPath path 为空");
                onShareResultCallback.onShareResult(shareContent);
                return;
            }
            // These mini-program fields are overwritten even if the caller already set them.
            shareContent.mini_title = " ";
            shareContent.mini_text = "";
            shareContent.mini_file = new File(imagePath);
            shareContent.userName = miniProgramConfig.getUserName();
            shareContent.miniProgramKey = type;
            // The ":id" placeholder in the config's path and web URL is replaced with the list id;
            // for example, "pages/list?id=:id" with id "88" becomes "pages/list?id=88". The web
            // URL also becomes the target URL.
            shareContent.miniPath = miniProgramConfig.getPath().replace(":id", sharelist.getId());
            if (miniProgramConfig.getWebpageUrl() != null) {
                String webPageUrl = miniProgramConfig.getWebpageUrl().replace(":id", sharelist.getId());
                shareContent.webPageUrl = webPageUrl;
                shareContent.setTargetUrl(webPageUrl);
            }
            onShareResultCallback.onShareResult(shareContent);
        });
    }

    @Override
    public void shareGuess(Activity context, GuessShareInfo info) {
        CommentNavigator.shareGuess(context, info);
    }

    @Override
    public void bindClickAction(View targetView, String targetType, View.OnClickListener listener, String id, String featureId) {
        ClickViewBinder.Companion.bind(targetView, targetType, listener, id, featureId);
    }

    @Override
    public void showLogin(FBaseActivity activity, String title, boolean isAuth) {
        // Starts StockChooseActivity with the title and isAuth flag.
        StockChooseActivity.start(activity, title, isAuth);
    }

    @Override
    public void updateTime(String type, Long value) {
        // Forwards the type and timestamp to StockGroupSelector's companion. A null Long is passed
        // through as is.
        StockGroupSelector.Companion.updateTime(type, value);
    }

    @Override
    public void fetchPopup(Activity context, String json, AddArticleCallback addArticleListener) {
        // Parses the JSON as a StockListInfo and opens it with CommentNavigator.openPage on the
        // passed activity. The listener is stored only when parsing succeeds.
        StockListInfo stockListInfo = JSON.parseObject(json, StockListInfo.class);
        if (stockListInfo == null) {
            return;
        }
        CommentActions.INSTANCE.addArticleListener = addArticleListener;
        CommentNavigator.openPage(context, stockListInfo);
    }

    @Override
    public void loadData(String eventType, FollowCallback followCallback) {
        // Reports eventType, not the id from the follow callback, as the first argument to
        // onFollowResult.
        CommentActions.INSTANCE.followUser(eventType, (id, isFollow, isFollowSpecial) -> {
            followCallback.onFollowResult(eventType, isFollow, isFollowSpecial);
        });
    }

    @Override
    public void observeLifecycle(Lifecycle lifecycle, AddArticleCallback addArticleCallback) {
        // Stores the callback in the shared CommentActions field and clears it when the lifecycle
        // reaches onDestroy. The clear is unconditional, so a listener set by another caller in
        // the meantime is cleared as well.
        CommentActions.INSTANCE.addArticleListener = addArticleCallback;
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                CommentActions.INSTANCE.addArticleListener = null;
            }
        });
    }

    @Override
    public void openLink(Context context, String link) {
        // Opens the report dialog for the given link with the report type fixed to Profile.
        CommentActions.INSTANCE.alertReportDialog(context, link, "Profile");
    }

    @Override
    public void showArticle(Article article) {
        // Asks the server to switch a topic's private state. On success it posts an updated
        // article as topic_update and shows a toast naming the new state.
        if (article == null) {
            return;
        }
        // isPrivate is the state switched to: a private article sends 0 and a public one sends 1.
        // Failures are ignored with no toast and no event.
        final int isPrivate = article.isArticlePrivate() ? 0 : 1;
        SocialApi.api.setContentPrivate("Topic", article.getId(), isPrivate).enqueue(new RequestCallback2<Object>() {
            @Override
            public void onReqFailed(int code, String msg) {

            }

            @Override
            public void onReqSuccess(Object data) {
                // A null response body counts as no change: no event is posted and no toast is
                // shown.
                if (data != null) {
                    // The posted event carries the converted object with its private flag set to
                    // the new value.
                    Article newData = JsonConverter.convert(article, Article.class);
                    if (newData != null) {
                        newData.setPrivate(isPrivate);
                        LiveEventBusUtils.postEvent("topic_update", newData);
                        // The toast is chosen from the updated object's state, so it matches the
                        // state set by setPrivate, not the state before the call.
                        ToastUtils2.showToast(newData.isArticlePrivate()
                                ? com.melritec.libcomment.R.string.comment_topic_transform_private_success
                                : com.melritec.libcomment.R.string.comment_topic_transform_public_success);
                    }
                }
            }
        });
    }

    @Override
    public void shareBitmapWithType(Bitmap bitmap, boolean isSave, int type, ScreenCapListener listener) {
        // Shows the single-screen-capture share dialog for a bitmap on the top activity. Nothing
        // happens when there is no top FragmentActivity, the bitmap is null, the user is not
        // logged in, or either bitmap dimension is zero.
        if (AppContextHolder.getTopActivity() == null) {
            return;
        }
        Activity activity = AppContextHolder.getTopActivity();
        if (activity instanceof FragmentActivity && bitmap != null) {
            AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
            if (!accountService.isLoggedIn()) {
                return;
            }
            if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                ShareContent shareContent = ShareUtils.createShareContent();
                // memberId comes from the account service and memberType from getCurrentTag, as in
                // showScreenCapShareDialog.
                shareContent.memberId = RouteTable.instance.getAccountService().navigate().get().getMemberId();
                shareContent.memberType = getCurrentTag();
                // isSave only shows the saved-to-album toast; this method saves nothing.
                if (isSave) {
                    ToastUtils2.showSuccessToast(R.string.save_image_to_system_album_success);
                }
                ThirdShareSingleScreenCapDialog dialog = ThirdShareSingleScreenCapDialog.newInstance(shareContent, type);
                dialog.setScreenCapListener(listener);
                dialog.setBitmap(bitmap);
                dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "screenCapDialog");
            }

        }
    }

    @Override
    public void shareUri(Uri uri, String link, boolean isSave, int type, ScreenCapListener listener) {
        // Loads the image at the link through ImageLoader. If that fails, it decodes the local uri
        // instead, then shows the share panel. A top AppCompatActivity, a non-empty link and a
        // logged-in user are all required, and the uri is read only on the fallback path.
        Activity activity = AppContextHolder.getTopActivity();
        if (activity instanceof AppCompatActivity && !TextUtils.isEmpty(link)) {
            AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
            if (!accountService.isLoggedIn()) {
                return;
            }
            // Both load paths end in this one callback, so the dialog is built the same way
            // whichever source supplied the bitmap.
            CallbackHolder.BitmapCallback<Bitmap> bitmapCallback = bitmap -> showScreenCapShareDialog(link, isSave, activity, listener, type, bitmap);
            ImageLoader.loadBitmap(activity, link, new ImageLoadCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap data) {
                    bitmapCallback.onBitmap(data);
                }

                @Override
                public void onFail() {
                    // Screen width and height bound the fallback decode; on a 1080 by 2340 screen
                    // those two values are passed as the limits. A null decode shows nothing.
                    int maxWidthOrSize = DensityUtils.getScreenWidth(AppContextHolder.getContext());
                    int maxHeightOrSizeBasedOnWidth = DensityUtils.getScreenHeight(AppContextHolder.getContext());

                    Bitmap bitmap = BitmapUtils.decodeUri(AppContextHolder.getContext(), uri, maxWidthOrSize, maxHeightOrSizeBasedOnWidth);
                    if (bitmap == null) {
                        return;
                    }
                    bitmapCallback.onBitmap(bitmap);
                }
            });
        }
    }

    @Override
    public void shareWithOptions(FBaseActivity context, String currentTitle, String title, String id, ShareContent shareContent, boolean isCourse, ShareResultCallback onShareResultCallback) {
        // Same mini-program flow as shareStockList, keyed by course or chapter and rendered by
        // CollegeMiniShareView from the two titles, with id replacing ":id". Unlike
        // shareStockList, the web URL is not also set as the target URL.
        String type = isCourse ? "course" : "chapter";
        MiniProgramConfig miniProgramConfig = MiniProgramShareConfigs.INSTANCE.getMiniShareConfig(type);
        if (miniProgramConfig == null) {
            LogUtils.warn("MiniShareUtils", "miniShareConfig 为空");
            onShareResultCallback.onShareResult(shareContent);
            return;
        }
        CollegeMiniShareView miniShareView = new CollegeMiniShareView(context);
        miniShareView.bind(currentTitle, title, () -> {
            String imagePath = ShareHelper.viewToBitmapPath(miniShareView);
            if (TextUtils.isEmpty(imagePath)) {
                LogUtils.warn("MiniShareUtils", "viewToBitmapPath path 为空");
                onShareResultCallback.onShareResult(shareContent);
                return;
            }
            shareContent.mini_title = " ";
            shareContent.mini_text = "";
            shareContent.mini_file = new File(imagePath);
            shareContent.userName = miniProgramConfig.getUserName();
            shareContent.miniProgramKey = type;
            shareContent.miniPath = miniProgramConfig.getPath().replace(":id", id);
            if (miniProgramConfig.getWebpageUrl() != null) {
                shareContent.webPageUrl = miniProgramConfig.getWebpageUrl().replace(":id", id);
            }
            onShareResultCallback.onShareResult(shareContent);
        });
    }

    @Override
    public void shareNews(FBaseActivity activity, String json, ShareContent shareContent, ShareResultCallback onShareResultCallback) {
    }

    @Override
    public void shareWithCallback(FBaseActivity activity, String jsonString, ShareContent shareContent, String jsCallbackId, boolean outsideLink, ShareResultCallback onShareResultCallback) {
        // Hands the raw JSON string and the outsideLink flag unchanged to
        // ShareHelper.shareWithCallback.
        ShareHelper.shareWithCallback(activity, jsonString, shareContent, jsCallbackId, outsideLink, onShareResultCallback);
    }

    @Override
    public void shareNewsEntity(FBaseActivity activity, NewsShareEntity entity, ShareContent shareContent, String jsCallbackId, ShareResultCallback onShareResultCallback) {
        ShareHelper.shareNewsEntity(activity, entity, shareContent, jsCallbackId, onShareResultCallback);
    }

    @Override
    public void shareMarket(FBaseActivity activity, String json, String jsCallbackId, ShareContent shareContent, ShareResultCallback onShareResultCallback) {
        // Parses with fastjson and reuses shareStockList. A null parse returns the ShareContent to
        // the callback unchanged.
        StockListInfo sharelist = JSON.parseObject(json, StockListInfo.class);
        if (sharelist == null) {
            onShareResultCallback.onShareResult(shareContent);
            return;
        }
        shareStockList(activity, sharelist, shareContent, jsCallbackId, onShareResultCallback);
    }

    @Override
    public void storeValue(String key, String value) {
        // Sends the key and value through SocialApi.addView only when both are non-empty. Both the
        // success and failure handlers are empty, so callers get no result.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            SocialApi.api.addView(key, value).enqueue(new RequestCallback2<Object>() {
                @Override
                public void onReqSuccess(Object data) {

                }

                @Override
                public void onReqFailed(int errorCode, String msg) {

                }
            });
        }
    }

    @Override
    public void clearCache(String id) {
        // Toggles a user's block state through CommentActions.blockUser. On success it shows a tip
        // and posts user_block with the user id and the new blocked flag; a failed toggle shows
        // nothing.
        CommentActions.INSTANCE.blockUser(id, (userId, blockSuccess, isBlocked) -> {
            if (blockSuccess) {
                ToastUtils2.showTipToast(com.melritec.libcomment.R.string.common_opt_success);
                BlockToggleResultWrapper wrapper = new BlockToggleResultWrapper(userId, isBlocked);
                LiveEventBusUtils.postEvent("user_block", wrapper);
            }
        });
    }

    @Override
    public void reportEvent(String memberId, String targetId, int type) {
        // Forwards the member id, target id and type unchanged to CommentActions.ban.
        CommentActions.INSTANCE.ban(memberId, targetId, type);
    }


    @Override
    public boolean isSupported(String json) {
        // Reads "medal" and "profile" from the JSON and, when both parse, shows the badge-wall
        // dialog for that badge. Returns true only when the dialog was shown. Any exception,
        // including a failed cast when the top activity is not an AppCompatActivity or null or
        // malformed JSON, is swallowed and yields false.
        try {
            Activity activity = AppContextHolder.getTopActivity();
            if (activity != null && !activity.isFinishing()) {
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(json);
                String medal = jsonObject.getString("medal");
                String profileJson = jsonObject.getString("profile");
                BadgeItem badgeItem = JsonUtils.fromJson(medal, BadgeItem.class);
                MemberSocialProfile profile = JsonUtils.fromJson(profileJson, MemberSocialProfile.class);
                if (badgeItem == null || profile == null) {
                    return false;
                }
                AccountService service = RouteTable.instance.getAccountService().navigate().get();
                String memberId = service.getMemberId();
                // TextUtils.equals treats two nulls as equal, so a null member id together with a
                // profile that has no member_id counts as the viewer's own.
                boolean isSelf = TextUtils.equals(memberId, profile.getMember_id());
                ProfileBadgeDialog dialog = ProfileBadgeDialog.Companion.newInstance(badgeItem, ProfileBadgeType.LOOK_BADGE_WALL, isSelf, profile);
                dialog.show(((AppCompatActivity) activity).getSupportFragmentManager());
                return true;

            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public boolean isBadgeOwned(BadgeItem badgeItem, User user) {
        // Shows the same badge-wall dialog as isSupported, but from typed objects, and returns
        // true when it is shown. There is no try/catch here, so a top activity that is not an
        // AppCompatActivity throws ClassCastException to the caller.
        Activity activity = AppContextHolder.getTopActivity();
        if (activity != null && !activity.isFinishing() && badgeItem != null && user != null) {
            AccountService service = RouteTable.instance.getAccountService().navigate().get();
            boolean isSelf = TextUtils.equals(service.getMemberId(), user.getMember_id());
            ProfileBadgeDialog.Companion.newInstance(badgeItem, ProfileBadgeType.LOOK_BADGE_WALL, isSelf, user)
                    .show(((AppCompatActivity) activity).getSupportFragmentManager());
            return true;
        }
        return false;
    }


    @Override
    public Spannable buildColoredSpannable(Context activity, String content, int radiusDP, String hashTag, float textSizeDP, @ColorInt int hashTagTextColor) {
        return LBTopicMakerEngine.buildColoredSpannable(activity, content, radiusDP, hashTag, textSizeDP, hashTagTextColor);
    }

    @Override
    public void handleJsonCallback(JSONObject jsonObject, AddArticleCallback addArticleListener) {
        // Handles only type "post" with a "topic" member: it parses the article, stores the
        // listener and opens the member post page for the article's member id. Other types, a
        // missing topic or an unparsable article do nothing, and a missing "type" is caught and
        // printed.
        try {
            String type = jsonObject.getString("type");
            if (AppContextHolder.getTopActivity() == null) {
                return;
            }
            if (TextUtils.equals(type, "post")) {
                if (AppContextHolder.getTopActivity() != null) {
                    if (jsonObject.has("topic") && AppContextHolder.getTopActivity() != null) {
                        Article article = JsonUtils.fromJson(jsonObject.getString("topic"), Article.class);
                        if (article != null) {
                            CommentActions.INSTANCE.addArticleListener = addArticleListener;
                            CommentNavigator.openMemberPost(AppContextHolder.getTopActivity(), article.getMemberId(), "Member", article);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public String getDisplayText(String raw) {
        // Converts raw topic markup to display text through LBTopicMakerEngine.
        return LBTopicMakerEngine.getDisplayText(raw);
    }

    // 为截图 bitmap 弹出分享面板
    private void showScreenCapShareDialog(String link, boolean isSave, Activity activity,
                                          ScreenCapListener listener, int shareType, Bitmap bitmap) {
        // Called only from shareUri's load callback; a null bitmap shows nothing. ShareContent
        // gets the logged-in member id and the fixed tag.
        LogUtils.debug("setOnScreenCapListener", link);
        if (bitmap == null) {
            return;
        }
        ShareContent shareContent = ShareUtils.createShareContent();
        shareContent.memberId = RouteTable.instance.getAccountService().navigate().get().getMemberId();
        shareContent.memberType = getCurrentTag();
        if (isSave) {
            ToastUtils2.showSuccessToast(R.string.save_image_to_system_album_success);
        }
        // memberId and memberType are checked when the user clicks, and sharing is skipped if
        // either is empty. Otherwise the member is shared with the original link.
        ShareClickListener clickListener = s -> {
            GlobalCommentService service = RouteTable.instance.getGlobalCommentService().navigate().get();
            if (TextUtils.isEmpty(shareContent.memberId) || TextUtils.isEmpty(shareContent.memberType)) {
                return;
            }
            service.shareMember(activity, shareContent.memberId, shareContent.memberType, link);
        };
        // The bitmap reaches the dialog through a ShareBitmapListener wrapper, while the caller's
        // listener is set separately as the screen-capture listener.
        CommonShareNewDialog newDialog = new CommonShareNewDialog.Builder()
                .setShareType(2)
                .setPanelType(2)
                .setShareClickListener(clickListener)
                .setScreenCapListener(listener)
                .setBitmapProvider(new ShareBitmapListener(bitmap))
                .setShareContent(shareContent)
                .setConfig(new ShareDialogConfig(true, null,
                        shareType, true,
                        false))
                .build();
        // The cast holds because shareUri calls this only after checking for an AppCompatActivity.
        newDialog.show(((AppCompatActivity) activity).getSupportFragmentManager());
    }


    /**
     * Wraps one fixed bitmap as a ScreenCapListener, returning it from every getScreenCapBitmap
     * call so the dialog can fetch it through that interface.
     */
    private class ShareBitmapListener implements ScreenCapListener {
        private Bitmap bitmap;

        private ShareBitmapListener(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public Bitmap getScreenCapBitmap() {
            return bitmap;
        }
    }
}
