/*
 * Declares the HTTP calls behind community features such as posts, comments, collections, share
 * lists, follows, badges, reports, subjects, view history and portai chat, plus a few quote and
 * portfolio reads, as annotated interface methods. Each method's annotations give the verb and
 * path and name each argument's wire key: @Param for one value, @ParamArray for arrays, @ParamMap
 * for maps, @Path for a URL segment and @CacheKeySuffix for a cache suffix. Some methods also
 * carry @Cacheable with a validity value, or an @IsTrade mark. Every method returns an ApiCall
 * typed by its response entity, reached through the shared api constant. Paged lists use one of
 * several cursor styles: a tail_mark value, a next_params map, page and size numbers, or a score
 * plus id pair.
 */
package comment.api;

import com.alibaba.fastjson.JSONObject;
import com.melritec.android.mdcomment.export.entity.CollectionArticleWrapper;
import com.melritec.android.mdcomment.export.entity.CollectionDetailWrapper;
import com.melritec.android.mdcomment.export.entity.CollectionTopicWrapper;
import com.melritec.android.mdcomment.export.entity.Container;
import com.melritec.android.mdcomment.export.entity.ContainerGroupWrapper;
import com.melritec.android.mdcomment.export.entity.ContainerSearchWrapper;
import com.melritec.android.mdcomment.export.entity.ContainerStockDataWrapper;
import com.melritec.android.mdcomment.export.entity.HotRedEntity;
import com.melritec.android.mdcomment.export.entity.MyContainerWrapper;
import com.melritec.android.mdcomment.export.entity.ProfileActivityWrapper;
import com.melritec.android.mdcomment.export.entity.TopicActivityFeaturedWrapper;
import com.melritec.android.mdcomment.export.entity.TopicActivityFollowWrapper;
import com.melritec.android.mdcomment.export.entity.TopicActivitySolicitArticleWrapper;
import com.melritec.android.mdcomment.export.entity.TopicCountInfo;
import com.melritec.android.mdcomment.export.entity.TopicDetail;
import com.melritec.android.mdcomment.export.entity.TopicEntity;
import com.melritec.android.mdcomment.export.entity.TopicStockPriceLine;
import com.melritec.android.mdcomment.export.entity.TopicStockTrendMention;
import com.melritec.android.mdcomment.export.entity.TopicStockViewDataWrapper;
import com.melritec.android.mdcomment.export.entity.TopicVoteDisRunWrapper;
import com.melritec.android.mdnews.export.entity.ProfileCourseWrapper;
import com.melritec.common.global.entity.FPageResult;
import com.melritec.common.global.entity.OrderPoints;
import com.melritec.common.global.entity.ProfileBadges;
import com.melritec.common.global.entity.ProfileBadgesSetting;
import com.melritec.common.global.entity.SearchUser;
import com.melritec.common.global.entity.Stock;
import com.melritec.common.global.entity.StockGroupCollect;
import com.melritec.common.global.entity.StockGroupShareListWrapper;
import com.melritec.common.global.entity.StockKLine;
import com.melritec.core.network.annotation.CacheKeySuffix;
import com.melritec.core.network.annotation.Cacheable;
import com.melritec.core.network.annotation.DELETE;
import com.melritec.core.network.annotation.GET;
import com.melritec.core.network.annotation.IsTrade;
import com.melritec.core.network.annotation.POST;
import com.melritec.core.network.annotation.PUT;
import com.melritec.core.network.annotation.Param;
import com.melritec.core.network.annotation.ParamArray;
import com.melritec.core.network.annotation.ParamMap;
import com.melritec.core.network.annotation.Path;
import com.melritec.core.network.ApiCall;
import com.melritec.core.network.NetworkManager;
import com.melritec.libcomment.entity.ArticleCreateWrapper;
import com.melritec.libcomment.entity.Attachment;
import com.melritec.libcomment.entity.ChatGptHistory;
import com.melritec.libcomment.entity.ChatGptIdEntity;
import com.melritec.libcomment.entity.ChatGptInviteCode;
import com.melritec.libcomment.entity.ChatGptInviteCodeAccept;
import com.melritec.libcomment.entity.ChatGptInviteCodeHas;
import com.melritec.libcomment.entity.ChatGptRelativeInfoEntity;
import com.melritec.libcomment.entity.ChatGptSuggestionEntity;
import com.melritec.libcomment.entity.ChatGptTemplates;
import com.melritec.libcomment.entity.CommentCreateWrapper;
import com.melritec.libcomment.entity.CommentFold;
import com.melritec.libcomment.entity.CommentOrder;
import com.melritec.libcomment.entity.CommentPin;
import com.melritec.libcomment.entity.CommentStockProfileWrapper;
import com.melritec.libcomment.entity.CommentViewHistory;
import com.melritec.libcomment.entity.CommentWrapper;
import com.melritec.libcomment.entity.CommunitySummary;
import com.melritec.libcomment.entity.FeaturedHashTagsWrapper;
import com.melritec.libcomment.entity.FollowUserListWrapper;
import com.melritec.libcomment.entity.FollowUserWrapper;
import com.melritec.libcomment.entity.Guessing;
import com.melritec.libcomment.entity.MentionUserWrapper;
import com.melritec.libcomment.entity.NewsStockDetailModel;
import com.melritec.libcomment.entity.ProfileSearchContainerWrapper;
import com.melritec.libcomment.entity.SearchArticle;
import com.melritec.libcomment.entity.ShareListDetailEntity;
import com.melritec.libcomment.entity.ShareListFollowers;
import com.melritec.libcomment.entity.ShareListLogFullEntity;
import com.melritec.libcomment.entity.ShareListStocksInfo;
import com.melritec.libcomment.entity.ShareListSubscribedEntity;
import com.melritec.libcomment.entity.StockActiveSpeakerWrapper;
import com.melritec.libcomment.entity.StockKlineMineInfo;
import com.melritec.libcomment.entity.StockMasterWrapper;
import com.melritec.libcomment.entity.TopicStockDataWrapper;
import com.melritec.libcomment.entity.TopicStockRecommendMemberView;
import com.melritec.libcomment.entity.TopicStockRecommendMemberWrapper;
import com.melritec.libcomment.entity.UserBlockWrapper;

import java.util.Map;

/**
 * Description : 社区API
 */
public interface SocialApi {
    /**
     * Interface fields are implicitly public static final, so this instance is built once, when
     * SocialApi is first initialized, and every caller that writes SocialApi.api shares it;
     * NetworkManager's create is handed SocialApi.class, from which the method annotations below
     * can be read.
     */
    SocialApi api = NetworkManager.getInstance().create(SocialApi.class);

    /**
     * The token goes under the key token, and the result type is left as Object, so callers get no
     * typed fields back.
     */
    @POST("/v1/auth/auth_scan_login")
    ApiCall<Object> authScanLogin(@Param("token") String token);

    /**
     * The id fills the {id} segment. The cacheValidity of 604800000 is seven times the 86400000
     * that getProfileBadges, getHotArticles and the featured and follow feeds use. It is the same
     * value as getMedia, the subject lists and the container, media and hashtag article feeds.
     */
    @Cacheable(cacheValidity = 604800000L, value = true)
    @GET("/social/institute/{id}")
    ApiCall<Container> getInstitute(@Path("id") String id);

    /**
     * Same Container result and cache validity as getInstitute, read from the content/media tree
     * instead of social/institute.
     */
    @Cacheable(cacheValidity = 604800000L, value = true)
    @GET("content/media/{id}")
    ApiCall<Container> getMedia(@Path("id") String id);

    /**
     * k, score and id are all Strings, so a caller holding a numeric score must format it itself;
     * searchTopics and searchHashtags send the same three keys.
     */
    @POST("/v1/search/social_users")
    ApiCall<FPageResult<SearchUser>> searchUsers(@Param("k") String keyword, @Param("score") String score, @Param("id") String id);

    /**
     * Adds member_id, type and created_at_timestamp to searchUsers' k, score and id keys; every
     * key, the timestamp included, is a String.
     */
    @POST("/v1/search/social_topics")
    ApiCall<FPageResult<SearchArticle>> searchTopics(@Param("member_id") String memberId, @Param("type") String type, @Param("k") String keyword,
                                                     @Param("score") String score, @Param("created_at_timestamp") String createdAtTimestamp, @Param("id") String id);

    /**
     * private goes as an int rather than a boolean, the same way createTopic sends its private
     * key; the item is named by the target_type and target_id pair that reports, bans and views
     * also use.
     */
    @POST("/social/content/private")
    ApiCall<Object> setContentPrivate(@Param("target_type") String targetType, @Param("target_id") String targetId, @Param("private") int isPrivate);

    /**
     * Takes only counter_id; getRecommendMemberView below takes the same key and returns the view
     * entity instead of the member wrapper.
     */
    @GET("/social/recommend_member")
    ApiCall<TopicStockRecommendMemberWrapper> getRecommendMembers(@Param("counter_id") String counterId);

    @GET("/social/recommend_member_view")
    ApiCall<TopicStockRecommendMemberView> getRecommendMemberView(@Param("counter_id") String counterId);

    /**
     * Every flag is a primitive int, so each call must supply all nine values at once;
     * getBadgeShow reads the settings back from this same path with GET.
     */
    @POST("/social/badge/show")
    ApiCall<Object> updateBadgeShow(@Param("show_content") int showContent, @Param("show_order") int showOrder, @Param("show_stock") int showStock,
                                   @Param("show_stock_rate") int showStockRate, @Param("show_assets_rate") int showAssetsRate,
                                   @Param("show_invest_rate") int showInvestRate, @Param("dynamic_wear_stock") int dynamicWearStock, @Param("dynamic_wear_stock_rate") int dynamicWearStockRate,
                                   @Param("show_stock_amount") int showStockAmount);

    /**
     * GET on the path that updateBadgeShow posts to, with no arguments.
     */
    @GET("/social/badge/show")
    ApiCall<ProfileBadgesSetting> getBadgeShow();

    /**
     * wear is an int rather than a boolean, and member_badge_id names the badge it applies to.
     */
    @POST("/social/wear/badge")
    ApiCall<Object> wearBadge(@Param("member_badge_id") String memberBadgeId, @Param("wear") int wear);

    /**
     * A PUT under /v1 carrying a single int, unlike the POSTed badge flags.
     */
    @PUT("/v1/social/profile_style")
    ApiCall<Object> updateProfileStyle(@Param("show_invest_style") int showInvestStyle);

    /**
     * The id travels as a form key, not as a path segment, and the reply comes back as a raw
     * String.
     */
    @PUT("/social/profile/activity")
    ApiCall<String> updateProfileActivity(@Param("id") String id);

    /**
     * reason is an int code here; reportWithDetail posts to this same path with content and image
     * added and returns a String instead of an Object.
     */
    @POST("/v1/social/report")
    ApiCall<Object> reportContent(@Param("reason") int reason, @Param("target_type") String targetType, @Param("target_id") String targetId);

    /** A report with what the member wrote and the picture they added (its uploaded URL, may be null). */
    @POST("/v1/social/report")
    ApiCall<String> reportWithDetail(@Param("reason") int reason, @Param("target_type") String targetType, @Param("target_id") String targetId,
                                     @Param("content") String content, @Param("image") String image);

    /**
     * Uses the same target_type and target_id pair as reportContent, with kind sent as an int.
     */
    @POST("/social/admin/ban")
    ApiCall<Object> banContent(@Param("target_type") String targetType, @Param("target_id") String targetId, @Param("kind") int kind);

    /**
     * Unlike reportContent, reason here is a String, and the item is named by item_id with an int
     * item_type, with algo_id sent beside them.
     */
    @POST("/social/featured/algo_report")
    ApiCall<Object> reportAlgo(@Param("item_id") String itemId, @Param("item_type") int itemType, @Param("algo_id") String algoId,
                               @Param("reason") String reason);

    /**
     * 获取 K 线
     *
     * @param lineType  K 线周期类型
     * @param lineNum   K 线图个数
     * @param timestamp 时间戳
     * @param counterId 证券
     * @param direction 方向
     * @param adjust    复权类型
     */
    @GET("/v2/quote/kline")
    ApiCall<FPageResult<StockKLine>> getKline(@Param("line_type") int lineType,
                                                 @Param("line_num") int lineNum,
                                                 @Param("timestamp") String timestamp,
                                                 @Param("counter_id") String counterId,
                                                 @Param("direction") int direction,
                                                 @Param("adjust_type") int adjust
    );

    /**
     * Every argument here, line_num and line_type included, is a String, while getKline sends its
     * line type and count as ints; end_timestamp is sent beside timestamp.
     */
    @GET("/v1/quote/history_trades")
    ApiCall<FPageResult<OrderPoints>> getHistoryTrades(@Param("counter_id") String counterId, @Param("timestamp") String timestamp,
                                                       @Param("line_num") String lineNum, @Param("line_type") String lineType,
                                                       @Param("end_timestamp") String endTimestamp);

    /**
     * action is an int, and start_at and end_at are Strings, while getSecurityArticles sends its
     * start_at and end_at as Long.
     */
    @GET("/v2/orders/trade_done/share")
    ApiCall<FPageResult<CommentOrder>> getTradeDoneShareOrders(@Param("counter_id") String counterId, @Param("action") int action, @Param("start_at") String startAt, @Param("end_at") String endAt);


    /**
     * The Java parameter containerIds goes out under the singular key container_id.
     */
    @GET("/content/stock/latest-releases")
    ApiCall<HotRedEntity> getLatestReleases(@Param("container_id") String containerIds);


    @GET("/social/security_views")
    ApiCall<ContainerStockDataWrapper> getSecurityViews(@Param("target_type") String targetType, @Param("target_id") String targetId, @ParamArray("visited") String visited);

    /**
     * Every filter after counter_id is boxed (Long, String or Integer), so any of them may be
     * passed as null, which a primitive could not hold; min_id and max_id give an id window, and
     * days and limit are counts.
     */
    @GET("/social/security/articles")
    ApiCall<TopicStockDataWrapper> getSecurityArticles(@Param("target_type") String targetType, @Param("target_id") String targetId,
                                                       @Param("counter_id") String counterId, @Param("start_at") Long startAt, @Param("end_at") Long endAt,
                                                       @Param("min_id") String minId, @Param("max_id") String maxId, @Param("days") Integer days,
                                                       @Param("limit") Integer limit);

    /**
     * POST and GET share /social/views: addView records one target, getViewHistory lists them by
     * tail_mark and limit, and clearViewHistory posts with no arguments to /social/views/clear.
     */
    @POST("/social/views")
    ApiCall<Object> addView(@Param("target_id") String targetId, @Param("target_type") String targetType);

    /**
     * limit is a primitive int, so the caller must always pass a number; tail_mark is the String
     * cursor.
     */
    @GET("/social/views")
    ApiCall<CommentViewHistory> getViewHistory(@Param("target_type") String targetType, @Param("tail_mark") String tailMark, @Param("limit") int limit);

    @POST("/social/views/clear")
    ApiCall<Object> clearViewHistory();

    /**
     * Takes no arguments; the related_info, suggestion and dialog calls below each take a chat_id,
     * and this is the only call here under the chat_id path.
     */
    @GET("/social/portai/chat_id")
    ApiCall<ChatGptIdEntity> getChatGptId();

    /**
     * Sends chat_id and question together with the target_id and target_type pair that the dialog,
     * dialogs and templates calls also take.
     */
    @POST("/social/portai/related_info")
    ApiCall<ChatGptRelativeInfoEntity> getRelatedInfo(@Param("chat_id") String chatId, @Param("question") String question,
                                                      @Param("target_id") String targetId, @Param("target_type") String targetType);


    /**
     * No arguments are sent, so nothing in the request picks whose topics are counted.
     */
    @GET("/social/user/topics/count")
    ApiCall<TopicCountInfo> getTopicCount();

    /**
     * DELETE on the same /v1/social/topics/{id} path that getTopic reads with GET.
     */
    @DELETE("/v1/social/topics/{id}")
    ApiCall<Object> deleteTopic(@Path("id") String topicId); // 删除文章

    /**
     * Takes only counter_id; getActiveSpeakers below reads the sibling active_speakers badge list
     * for the same key.
     */
    @GET("/social/badges/stockholders")
    ApiCall<StockMasterWrapper> getStockholders(@Param("counter_id") String counterId);

    /**
     * A cacheValidity of 5000 is the shortest in this interface, one hundred-twentieth of the
     * 600000 on the templates call.
     */
    @GET("/social/badges/active_speakers")
    @Cacheable(cacheValidity = 5000L, value = true)
    ApiCall<StockActiveSpeakerWrapper> getActiveSpeakers(@Param("counter_id") String counterId);

    @POST("/social/popup/recommends")
    ApiCall<Object> postPopupRecommends(@ParamArray("member_ids") String[] memberIds);

    /**
     * Names the item by target_type and target_id and adds counter_id.
     */
    @GET("/social/mention_securities")
    ApiCall<TopicStockTrendMention> getMentionSecurities(@Param("target_type") String targetType, @Param("target_id") String targetId, @Param("counter_id") String counterId);

    /**
     * Puts the id in the path here, while pinCollection and updateCollection send id as a form
     * key.
     */
    @DELETE("/social/collection/{id}")
    ApiCall<Object> deleteCollection(@Path("id") String id);

    /**
     * delete is a boxed Boolean, so null may be passed as well as true and false.
     */
    @POST("/social/collection/pin")
    ApiCall<Object> pinCollection(@Param("id") String id, @Param("delete") Boolean delete);

    /**
     * member_id names whose profile is searched and q carries the query text.
     */
    @GET("/v1/search/container/profile")
    ApiCall<ProfileSearchContainerWrapper> searchProfileContainers(@Param("member_id") String memberId, @Param("q") String q);

    /**
     * attachment_ids is an Integer array here, while createTopic and the topic updates send
     * attachment_ids as String arrays; quote is a boxed Boolean, so it may be null.
     */
    @POST("/v2/social/comments")
    ApiCall<CommentCreateWrapper> createComment(@Param("target_type") String targetType, @Param("target_id") String targetId, @Param("body") String body,
                                               @ParamArray("attachment_ids") Integer[] attachmentIds, @Param("parent_id") String parentId, @Param("reply_to_id") String replyToId, @Param("quote") Boolean quote);

    /**
     * Sends plain URL strings, while createAttachmentsWithInfo under /v2 sends one map per
     * attachment; both return a page of Attachment.
     */
    @POST("/social/attachments")
    ApiCall<FPageResult<Attachment>> createAttachments(@ParamArray("urls") String[] urls);

    /**
     * Each array element is a String-to-Object map, so each attachment can carry several named
     * values.
     */
    @POST("/v2/social/attachments")
    ApiCall<FPageResult<Attachment>> createAttachmentsWithInfo(@ParamArray("attachments") Map<String, Object>[] attachments);

    /**
     * Pages with an int limit and a String tail_mark, and the keyword goes under k as in the
     * search calls.
     */
    @GET("/social/collections/search_topics")
    ApiCall<CollectionArticleWrapper> searchCollectionTopics(@Param("k") String keyword, @Param("collection_id") String collectionId, @Param("limit") int limit, @Param("tail_mark") String tailMark);

    /**
     * The 86400000 validity is one seventh of the 604800000 used by getInstitute; the member id
     * fills {member_id}.
     */
    @GET("/social/profile/{member_id}/badges")
    @Cacheable(cacheValidity = 86400000L, value = true)
    ApiCall<ProfileBadges> getProfileBadges(@Path("member_id") String memberId);

    /**
     * DELETE under /v1 while createComment posts to /v2, and the reply comes back as a raw String.
     */
    @DELETE("/v1/social/comments/{id}")
    ApiCall<String> deleteComment(@Path("id") String commentId);

    /**
     * simple is a primitive boolean, so it must always be given a value; limit and tail_mark page
     * the list.
     */
    @GET("/social/lb_sharelists")
    ApiCall<StockGroupShareListWrapper> getShareLists(@Param("simple") boolean simple, @Param("limit") int limit, @Param("tail_mark") String tailMark);

    /**
     * Takes no arguments and carries the 604800000 validity.
     */
    @Cacheable(cacheValidity = 604800000L, value = true)
    @GET("/social/hot_sharelists")
    ApiCall<StockGroupCollect> getHotShareLists();

    /**
     * Takes only the topic_id whose mentionable members are listed.
     */
    @GET("/social/mention/members")
    ApiCall<MentionUserWrapper> getMentionMembers(@Param("topic_id") String topicId);

    @POST("/social/profile/block")
    ApiCall<UserBlockWrapper> blockUser(@Param("member_id") String memberId); // 屏蔽用户

    /**
     * getQuickInvites lists by type and acceptQuickInvite posts one code, both under
     * /v1/promotion, while getQuickInviteStatus reads from the portai tree.
     */
    @GET("/v1/promotion/quick-invites")
    ApiCall<ChatGptInviteCode> getQuickInvites(@Param("type") String type);

    @POST("/v1/promotion/quick-invite/accept")
    ApiCall<ChatGptInviteCodeAccept> acceptQuickInvite(@Param("code") String code);

    /**
     * Sends the same chat_id and question keys as getRelatedInfo, but no target pair.
     */
    @POST("/social/portai/suggestion")
    ApiCall<ChatGptSuggestionEntity> getChatGptSuggestion(@Param("chat_id") String chatId, @Param("question") String question);

    /**
     * The 600000 validity is one sixth of the 3600000 on getNotifications; is_first and popup are
     * primitive booleans, so both must be set on every call.
     */
    @GET("/social/portai/templates")
    @Cacheable(cacheValidity = 600000L, value = true)
    ApiCall<ChatGptTemplates> getChatGptTemplates(@Param("target_id") String targetId, @Param("target_type") String targetType, @Param("is_first") boolean isFirst, @Param("popup") boolean popup);

    /**
     * Carries chat_id and question like the suggestion call, plus the target pair and a
     * questionId; the reply is a raw String, not an entity.
     */
    @POST("/social/portai/dialog")
    ApiCall<String> sendChatGptDialog(@Param("chat_id") String chatId, @Param("question") String question, @Param("target_id") String targetId, @Param("target_type") String targetType, @Param("questionId") String questionId);

    /**
     * Reads by target pair alone, with no chat_id.
     */
    @GET("/social/portai/dialogs")
    ApiCall<ChatGptHistory> getChatGptDialogs(@Param("target_id") String targetId, @Param("target_type") String targetType);

    /**
     * No arguments; compare the /v1/promotion invite calls above.
     */
    @GET("/social/portai/quick_invite")
    ApiCall<ChatGptInviteCodeHas> getQuickInviteStatus();

    @POST("/social/chatgpt/agreement")
    ApiCall<Object> acceptChatGptAgreement();

    /**
     * Takes only counter_id.
     */
    @GET("/v1/task-system/guess-rise-fall/community-card")
    ApiCall<Guessing> getGuessingCard(@Param("counter_id") String counterId);

    /**
     * Shares /social/topic_views with postExpertTopicViews. This variant sends only_following and
     * sort_by_score, while the other sends an expert flag. Both send attitude as a primitive int,
     * visited as an Integer array and limit as a boxed Integer that may be null.
     */
    @POST("/social/topic_views")
    ApiCall<TopicStockViewDataWrapper> postTopicViews(@Param("target_type") String targetType, @Param("counter_id") String counterId, @Param("attitude") int attitude,
                                                      @Param("only_following") Boolean onlyFollowing, @Param("sort_by_score") Boolean sortByScore,
                                                      @ParamArray("visited") Integer[] visited, @Param("limit") Integer limit);


    /**
     * Same path and shared keys as postTopicViews, with only_following and sort_by_score replaced
     * by a boxed expert flag.
     */
    @POST("/social/topic_views")
    ApiCall<TopicStockViewDataWrapper> postExpertTopicViews(@Param("target_type") String targetType, @Param("counter_id") String counterId, @Param("attitude") int attitude,
                                                      @Param("expert") Boolean expert, @ParamArray("visited") Integer[] visited,
                                                      @Param("limit") Integer limit);

    @POST("/v2/social/follow")
    ApiCall<FollowUserListWrapper> getFollowList(@Param("member_type") String memberType, @Param("kind") String kind, @Param("member_id") String memberId, @Param("limit") int limit, @ParamMap("next_params") Map<String, Object> nextParams);

    /**
     * follow_type and following_id are both Strings.
     */
    @POST("/v2/social/profile/following")
    ApiCall<FollowUserWrapper> followUser(@Param("follow_type") String followType, @Param("following_id") String followingId);

    @Cacheable(cacheValidity = 604800000L, value = true)
    @GET("/v2/social/profiles/{member_id}/activities")
    ApiCall<ProfileActivityWrapper> getProfileActivities(@Path("member_id") String memberId, @Param("action") String action, @Param("kind") String kind, @Param("limit") int limit);

    /**
     * Same path and keys as getProfileActivities, plus tail_mark.
     */
    @GET("/v2/social/profiles/{member_id}/activities")
    ApiCall<ProfileActivityWrapper> getProfileActivitiesPage(@Path("member_id") String memberId, @Param("action") String action, @Param("kind") String kind, @Param("limit") int limit, @Param("tail_mark") String tailMark);

    /**
     * The 3600000 validity is one twenty-fourth of 86400000; kind is an int filter and tail_mark
     * the cursor.
     */
    @GET("/v2/social/notifications")
    @Cacheable(cacheValidity = 3600000L, value = true)
    ApiCall<CommunitySummary> getNotifications(@Param("tail_mark") String tailMark, @Param("limit") int limit, @Param("kind") int kind);

    /**
     * Same verb and path as updateTopicBody. It resends every key createTopic takes except vote,
     * target_link_info, activity_code and private.
     */
    @PUT("/v2/social/topics/{id}")
    ApiCall<ArticleCreateWrapper> updateTopicFull(@Path("id") String id,
                                                  @Param("topic_type") int topicType,
                                                  @Param("kind") int kind,
                                                  @ParamArray("counter_ids") String[] counterIds,
                                                  @Param("title") String title,
                                                  @Param("body") String body,
                                                  @ParamArray("attachment_ids") String[] attachmentIds,
                                                  @ParamArray("mention_member_ids") String[] mentionMemberIds,
                                                  @Param("target_type") String targetType,
                                                  @Param("target_id") String targetId,
                                                  @Param("media_kind") int mediaKind,
                                                  @Param("payload") String payload,
                                                  @Param("draft") boolean draft,
                                                  @ParamMap("link_info") Map<String, String> linkInfo,
                                                  @Param("license") String license,
                                                  @ParamMap("payment") Map<String, String> payment,
                                                  @ParamArray("hashtags") String[] hashtags);

    /**
     * A PUT to the unversioned /social/topics/{id} with an Object result. Compared with
     * updateTopicFull it omits topic_type, target_type, target_id, link_info and hashtags.
     */
    @PUT("/social/topics/{id}")
    ApiCall<Object> updateTopicDetails(@Path("id") String id,
                                              @ParamArray("counter_ids") String[] counterIds,
                                              @Param("title") String title,
                                              @Param("body") String body,
                                              @ParamArray("attachment_ids") String[] attachmentIds,
                                              @ParamArray("mention_member_ids") String[] mentionMemberIds,
                                              @Param("kind") int kind,
                                              @Param("media_kind") int mediaKind,
                                              @Param("payload") String payload,
                                              @Param("draft") boolean draft,
                                              @Param("license") String license,
                                              @ParamMap("payment") Map<String, String> payment);

    /**
     * Sends only body and hashtags to the path that updateTopicFull uses.
     */
    @PUT("/v2/social/topics/{id}")
    ApiCall<ArticleCreateWrapper> updateTopicBody(@Path("id") String id,
                                                        @Param("body") String body,
                                                        @ParamArray("hashtags") String[] hashtags);

    /**
     * link_info and payment are String-to-String maps, vote a String-to-Object map, and
     * counter_ids and attachment_ids String arrays; draft is a primitive boolean and private an
     * int, as in setContentPrivate.
     */
    @POST("/v2/social/topics")
    ApiCall<ArticleCreateWrapper> createTopic(@Param("topic_type") int topicType,
                                              @Param("kind") int kind,
                                              @ParamArray("counter_ids") String[] counterIds,
                                              @Param("title") String title,
                                              @Param("body") String body,
                                              @ParamArray("attachment_ids") String[] attachmentIds,
                                              @ParamArray("mention_member_ids") String[] mentionMemberIds,
                                              @Param("target_type") String targetType,
                                              @Param("target_id") String targetId,
                                              @Param("media_kind") int mediaKind,
                                              @Param("payload") String payload,
                                              @Param("draft") boolean draft,
                                              @ParamMap("link_info") Map<String, String> linkInfo,
                                              @Param("license") String license,
                                              @ParamMap("payment") Map<String, String> payment,
                                              @ParamMap("vote") Map<String, Object> vote,
                                              @Param("target_link_info") String targetLinkInfo,
                                              @Param("activity_code") String activityCode,
                                              @ParamArray("hashtags") String[] hashtags,
                                              @Param("private") int isPrivate);

    @POST("/content/containers/{id}/articles")
    @Cacheable(cacheValidity = 604800000L, value = true)
    ApiCall<TopicActivityFeaturedWrapper> getContainerArticles(@Path("id") String id, @Param("type") int type, @Param("popular") boolean popular, @Param("limit") int limit, @ParamMap("next_params") Map<String, Object> nextParams, @CacheKeySuffix("lb_cache_suffix") String cacheSuffix);

    /**
     * Both subject lists take no arguments and share the 604800000 validity.
     */
    @Cacheable(cacheValidity = 604800000L, value = true)
    @GET("/content/subject_groups")
    ApiCall<ContainerGroupWrapper> getSubjectGroups();

    @Cacheable(cacheValidity = 604800000L, value = true)
    @GET("/content/stared/subjects")
    ApiCall<MyContainerWrapper> getStaredSubjects();

    /**
     * star is a boxed Boolean, so null may be passed; hashtag_id is sent beside subject_id.
     */
    @POST("/content/subject/star")
    ApiCall<Object> starSubject(@Param("subject_id") String subjectId, @Param("star") Boolean star, @Param("hashtag_id") String hashtagId);

    /**
     * Takes the same limit, next_params and cache suffix as getMediaArticles, without the type and
     * popular keys that getContainerArticles and getHashtagArticles add.
     */
    @POST("/social/container/{id}/articles")
    @Cacheable(cacheValidity = 604800000L, value = true)
    ApiCall<TopicActivityFeaturedWrapper> getSocialContainerArticles(@Path("id") String id, @Param("limit") int limit, @ParamMap("next_params") Map<String, Object> nextParams, @CacheKeySuffix("lb_cache_suffix") String cacheSuffix);

    @POST("/social/media/{id}/articles")
    @Cacheable(cacheValidity = 604800000L, value = true)
    ApiCall<TopicActivityFeaturedWrapper> getMediaArticles(@Path("id") String id, @Param("limit") int limit, @ParamMap("next_params") Map<String, Object> nextParams, @CacheKeySuffix("lb_cache_suffix") String cacheSuffix);

    /**
     * Same argument list as getContainerArticles, with the id naming a hashtag.
     */
    @POST("/social/hashtags/{id}/articles")
    @Cacheable(cacheValidity = 604800000L, value = true)
    ApiCall<TopicActivityFeaturedWrapper> getHashtagArticles(@Path("id") String id, @Param("type") int type, @Param("popular") boolean popular, @Param("limit") int limit, @ParamMap("next_params") Map<String, Object> nextParams, @CacheKeySuffix("lb_cache_suffix") String cacheSuffix);

    /**
     * No arguments, with the 86400000 validity shared by the featured and follow feeds.
     */
    @Cacheable(cacheValidity = 86400000L, value = true)
    @GET("/v1/social/article/hot")
    ApiCall<TopicActivityFeaturedWrapper> getHotArticles();

    /**
     * show_lives and cold are primitive booleans; next_params carries the paging map, and unlike
     * the container feeds no cache-key suffix is passed.
     */
    @Cacheable(cacheValidity = 86400000L, value = true)
    @POST("/v3/social/activities/featured")
    ApiCall<TopicActivityFeaturedWrapper> getFeaturedActivities(@Param("show_lives") boolean showLives, @Param("cold") boolean cold,
                                                                @Param("limit") int limit, @ParamMap("next_params") Map<String, Object> nextParams);

    /**
     * Same show_lives, limit and next_params keys as getFeaturedActivities, without cold.
     */
    @Cacheable(cacheValidity = 86400000L, value = true)
    @POST("/v2/social/activities")
    ApiCall<TopicActivityFollowWrapper> getFollowActivities(@Param("show_lives") boolean showLives, @Param("limit") int limit,
                                                            @ParamMap("next_params") Map<String, Object> nextParams);

    /**
     * Page-numbered rather than cursor-based; the Java parameter perPage goes out under the key
     * size.
     */
    @GET("/v2/social/user/topics")
    ApiCall<FPageResult<TopicEntity>> getUserTopics(@Param("status") int status, @Param("page") int page, @Param("size") int perPage);

    /** A post as its page shows it (the JSON its web page renders). */
    @GET("/v1/social/topics/{id}")
    ApiCall<JSONObject> getTopic(@Path("id") String topicId);

    /** Whether a post is paid content and whether the member has paid for it. */
    @GET("/v1/social/topics/{id}/payment")
    ApiCall<com.melritec.libcomment.entity.TopicPayment> getTopicPayment(@Path("id") String topicId);

    /**
     * Reads /v2/social/user/topics/{id}, a different tree from getTopic's /v1/social/topics/{id}.
     */
    @GET("/v2/social/user/topics/{id}")
    ApiCall<TopicDetail> getTopicDetail(@Path("id") String topicId);

    /**
     * Uses the same k, score and id keys as searchUsers.
     */
    @POST("/v2/search/hashtag")
    ApiCall<ContainerSearchWrapper> searchHashtags(@Param("k") String keyword, @Param("score") String score, @Param("id") String id);

    /**
     * filter_tag_key is an int, with limit and tail_mark for paging.
     */
    @GET("/v2/social/subjects/{id}/topics")
    ApiCall<TopicActivitySolicitArticleWrapper> getSubjectTopics(@Path("id") String id, @Param("filter_tag_key") int filterTagKey,
                                                                 @Param("limit") int limit, @Param("tail_mark") String tailMark);

    /**
     * Both id lists are arrays, so one call can touch several collections and topics; the operate
     * value goes out under the key opreat as written, and add_topics is a boxed Boolean.
     */
    @POST("/social/collection/topics")
    ApiCall<String> updateCollectionTopics(@ParamArray("collection_ids") String[] collectionIds, @ParamArray("topic_ids") String[] topicIds, @Param("opreat") String operate, @Param("add_topics") Boolean addTopics);

    /**
     * 获取评论列表
     */
    @GET("/v2/social/comments")
    ApiCall<CommentWrapper> getComments(@Param("target_type") String targetType, @Param("target_id") String targetId, @Param("limit") int limit, @Param("page") int page, @Param("comment_id") String commentId, @Param("start_time") Long startTime, @Param("sort") int sort);


    /**
     * toggleCommentPin and toggleCommentFold post the same three keys; getFoldedComments lists
     * folded comments for the target pair with no paging keys.
     */
    @POST("/v1/social/toggle_comment_pin")
    ApiCall<CommentPin> toggleCommentPin(@Param("target_id") String targetId, @Param("target_type") String targetType, @Param("comment_id") String commentId);

    @POST("/v1/social/toggle_comment_fold")
    ApiCall<CommentFold> toggleCommentFold(@Param("target_id") String targetId, @Param("target_type") String targetType, @Param("comment_id") String commentId);

    @GET("/v1/social/get_folded_comments")
    ApiCall<CommentWrapper> getFoldedComments(@Param("target_id") String targetId, @Param("target_type") String targetType);

    /**
     * createCollection posts name to /social/collection and updateCollection PUTs id and name to
     * the same path; both return the CollectionDetailWrapper that getCollectionDetail also
     * returns.
     */
    @POST("/social/collection")
    ApiCall<CollectionDetailWrapper> createCollection(@Param("name") String name);

    @PUT("/social/collection")
    ApiCall<CollectionDetailWrapper> updateCollection(@Param("id") String id, @Param("name") String name);

    @GET("/v1/social/collection/{id}")
    ApiCall<CollectionDetailWrapper> getCollectionDetail(@Path("id") String collectionId);

    /**
     * Pages by tail_mark alone, with no limit key.
     */
    @GET("/v1/social/sharelist/profiles")
    ApiCall<ShareListFollowers> getShareListProfiles(@Param("id") String id, @Param("tail_mark") String tailMark);


    /**
     * POST rather than PUT, with the id in the path and name, description and cover as Strings.
     */
    @POST("/social/sharelists/{id}")
    ApiCall<Object> updateShareList(@Path("id") String id, @Param("name") String name, @Param("description") String desc, @Param("cover") String cover);

    /**
     * Deletes by POSTing id as a form key rather than by using the DELETE verb.
     */
    @POST("/v2/social/sharelist/delete")
    ApiCall<Object> deleteShareList(@Param("id") String id);

    /**
     * Four primitive booleans, subscription, constituent, constituent_change_log and quote, must
     * each be given on every call.
     */
    @GET("/social/sharelists/{stock_group_id}")
    ApiCall<ShareListDetailEntity> getShareListDetail(@Path("stock_group_id") String stockGroupId, @Param("subscription") boolean subscription,
                                                      @Param("constituent") boolean constituent, @Param("constituent_change_log") boolean constituentChangeLog,
                                                      @Param("quote") boolean quote);

    /**
     * ids go out as a String array, so one call can name several drafts.
     */
    @POST("/social/delete_draft_topics")
    ApiCall<Object> deleteDraftTopics(@ParamArray("ids") String[] ids);

    @POST("/social/sharelist/subscribe")
    ApiCall<ShareListSubscribedEntity> subscribeShareList(@Param("sharelist_id") String id);

    /**
     * year is sent as a String, beside the sharelist_id that subscribeShareList also uses.
     */
    @GET("/social/sharelist/logs")
    ApiCall<ShareListLogFullEntity> getShareListLogs(@Param("sharelist_id") String id, @Param("year") String year);

    /**
     * id is a form key here, while getCollectionDetail puts it in the path.
     */
    @GET("/v2/social/collection/topics")
    ApiCall<CollectionTopicWrapper> getCollectionTopics(@Param("id") String id, @Param("limit") int limit, @Param("tail_mark") String tailMark);

    /**
     * begin_timestamp is a primitive long, while getHistoryTrades sends its timestamps as Strings.
     */
    @GET("/v1/quote/price_line")
    ApiCall<TopicStockPriceLine> getPriceLine(@Param("counter_id") String counterId, @Param("line_type") String lineType, @Param("begin_timestamp") long beginTimestamp);

    @GET("/social/trade_securities")
    @IsTrade(true)
    ApiCall<FPageResult<Stock>> getTradeSecurities(@Param("end_at") long endTime);

    @GET("/v2/portfolio/asset/spec_stock_pl_detail")
    @IsTrade(true)
    ApiCall<CommentStockProfileWrapper> getStockPlDetail(@Param("counter_id") String counterId, @Param("period") String period);

    /**
     * counter_ids go as an array, and the reply is a raw String.
     */
    @IsTrade(true)
    @POST("/v2/portfolio/asset/stock_holding_period")
    ApiCall<String> getStockHoldingPeriod(@ParamArray("counter_ids") String[] counterIds);

    /**
     * option_ids is an array, so one submission can carry more than one option.
     */
    @POST("/social/vote/submit")
    ApiCall<TopicVoteDisRunWrapper> submitVote(@Param("vote_id") String voteId, @ParamArray("option_ids") String[] optionIds);

    /**
     * target and target_id are both Strings.
     */
    @GET("/v2/social/featured_hashtags")
    ApiCall<FeaturedHashTagsWrapper> getFeaturedHashtags(@Param("target") String target, @Param("target_id") String targetId);

    /**
     * category is an int, sent beside counter_id.
     */
    @GET("/v2/stock/activity/klines")
    ApiCall<StockKlineMineInfo> getActivityKlines(@Param("category") int category, @Param("counter_id") String counterId);

    /**
     * getBriefSecurities sends counter_ids as an array, while getRankListIndex sends the same key
     * as a single String.
     */
    @POST("/news/brief_securities")
    ApiCall<NewsStockDetailModel> getBriefSecurities(@ParamArray("counter_ids") String[] counterIds);

    @POST("/ranklist/multi/index")
    ApiCall<ShareListStocksInfo> getRankListIndex(@Param("counter_ids") String counterIds);

    /**
     * tail_mark is an int here, while every other tail_mark in this interface is a String.
     */
    @GET("/college/user/{member_id}/courses")
    ApiCall<ProfileCourseWrapper> getUserCourses(@Path("member_id") String memberId, @Param("limit") int limit, @Param("tail_mark") int tailMark);

    /**
     * Returns a raw JSONObject, as getTopic does.
     */
    @POST("/social/profile/pin")
    ApiCall<JSONObject> pinProfileArticle(@Param("article_id") String articleId); // 个人资料置顶接口 id = 文章id

    /**
     * Sends target_member_id and label as Strings, with an Object result.
     */
    @POST("/v1/member_title/switch")
    ApiCall<Object> switchMemberTitle(@Param("target_member_id") String targetMemberId, @Param("label") String label);

}
