/*
 * Holds the article screen's state as LiveData and fills it from chained requests. loadArticle
 * fetches the article, and on success it starts loadComments and loadRecommend; loadRecommend
 * relies on the security list that was set just before it. Outcomes are signalled through the
 * needLoadError, noContent and finishFlag values rather than thrown. praise, updateBookmark and
 * updateFollow change the reader's state afterwards. Callbacks check the cleared flag, set in
 * onCleared, and drop their results once the view model is gone.
 */
package com.melritec.libnews.utils.newsdetail;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.android.mdcomment.export.entity.ArticleScopes;
import com.melritec.core.uitls.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.AppApi;
import callback.RequestCallback2;
import kotlin.Pair;

/**
 * The article screen's data: the article (and its JSON for the page), the securities, tags and
 * topics it is about, its comments, the recommended articles, and the reader's like, bookmark and
 * follow of the author, all from the backend's news API.
 */
public class NewsDetailViewModel extends ViewModel {

    /**
     * This is the HTTP status for a missing resource.
     */
    private static final int NOT_FOUND = 404;

    private final MutableLiveData<Boolean> needLoadError = new MutableLiveData<>();
    private final MutableLiveData<Boolean> noContent = new MutableLiveData<>();
    private final MutableLiveData<String> lang = new MutableLiveData<>();
    private final MutableLiveData<Article> article = new MutableLiveData<>();
    private final MutableLiveData<String> newsJson = new MutableLiveData<>();
    private final MutableLiveData<List<String>> entities = new MutableLiveData<>(Collections.emptyList());
    private final MutableLiveData<List<JSONObject>> comments = new MutableLiveData<>(Collections.emptyList());
    private final MutableLiveData<List<String>> topics = new MutableLiveData<>(Collections.emptyList());
    private final MutableLiveData<List<String>> tags = new MutableLiveData<>(Collections.emptyList());
    private final MutableLiveData<Boolean> followState = new MutableLiveData<>();
    private final MutableLiveData<Integer> praiseCount = new MutableLiveData<>();
    private final MutableLiveData<Pair<Boolean, Integer>> favoriteState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> recommend = new MutableLiveData<>();
    private final MutableLiveData<Boolean> translateState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> finishFlag = new MutableLiveData<>();
    /**
     * This is a plain field rather than LiveData; it is replaced before recommend is set, so
     * observers of recommend find the new list already in place.
     */
    private List<Article> recommendArticles = Collections.emptyList();
    /**
     * onCleared sets this flag; callbacks that arrive later check it and return without touching
     * any state.
     */
    private boolean cleared;

    public LiveData<Boolean> needLoadError() { return needLoadError; }
    public LiveData<Boolean> noContent() { return noContent; }
    public LiveData<String> lang() { return lang; }
    public LiveData<Article> article() { return article; }
    public LiveData<String> newsJson() { return newsJson; }
    public LiveData<List<String>> entities() { return entities; }
    public LiveData<List<JSONObject>> comments() { return comments; }
    public LiveData<List<String>> topics() { return topics; }
    public LiveData<List<String>> tags() { return tags; }
    public LiveData<Boolean> followState() { return followState; }
    public LiveData<Integer> praiseCount() { return praiseCount; }
    public LiveData<Pair<Boolean, Integer>> favoriteState() { return favoriteState; }
    public LiveData<Boolean> recommend() { return recommend; }
    public LiveData<Boolean> translateState() { return translateState; }
    public LiveData<Boolean> finishFlag() { return finishFlag; }

    public List<Article> getRecommendArticles() {
        return recommendArticles;
    }

    /** The article is in: the page may be rendered. */
    public boolean isDataReady() {
        return article.getValue() != null;
    }

    public void loadArticle(String id, Context context) {
        AppApi.api.getNewsDetail(id).enqueue(new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (cleared) return;
                Article loaded = JsonUtils.fromJson(result, Article.class);
                // A body that yields no Article counts as missing content, not as a load error.
                if (loaded == null) {
                    noContent.setValue(true);
                    return;
                }
                // The body is parsed a second time as a raw object so that fields can be read by
                // key: counter_ids, tags, topics and author.is_follower.
                JSONObject raw = JSON.parseObject(result);
                // An article with no scopes gets scopes built from its top-level liked and
                // bookmarked values, so the bookmark state read below has an object to come from.
                if (loaded.getScopes() == null) loaded.setScopes(new ArticleScopes(loaded.getLiked(), loaded.getBookmarked()));
                needLoadError.setValue(false);
                newsJson.setValue(result);
                lang.setValue(loaded.getOriginalLang());
                // The strings helper turns a missing array into an empty list, so a response with
                // no tags yields an empty tag list rather than null.
                entities.setValue(strings(raw.getJSONArray("counter_ids")));
                tags.setValue(strings(raw.getJSONArray("tags")));
                topics.setValue(strings(raw.getJSONArray("topics")));
                // Following is true only when an author exists and is_follower is exactly true; an
                // absent or false flag means not following.
                followState.setValue(loaded.getAuthor() != null && Boolean.TRUE.equals(raw.getJSONObject("author").getBoolean("is_follower")));
                praiseCount.setValue(loaded.getLikes_count());
                favoriteState.setValue(new Pair<>(loaded.getScopes().isBookmarked(), loaded.getBookmarkes_count()));
                // The article is set after the lists and counts, so an observer reacting to it
                // already sees those values.
                article.setValue(loaded);
                translateState.setValue(false);
                // Comments and recommendations load only after the article succeeds, and
                // loadRecommend reads the entities that were just set.
                loadComments(id);
                loadRecommend(loaded);
            }

            @Override
            public void onReqFailed(int code, String message) {
                if (cleared) return;
                // A 404 finishes the screen; any other failure code shows the load error instead.
                if (code == NOT_FOUND) {
                    finishFlag.setValue(true);
                } else {
                    needLoadError.setValue(true);
                }
            }
        });
    }

    private void loadComments(String id) {
        AppApi.api.getNewsComments(id).enqueue(new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (cleared) return;
                // Comments come from the response's "list" array; a missing array gives an empty
                // list.
                JSONArray list = JSON.parseObject(result).getJSONArray("list");
                List<JSONObject> out = new ArrayList<>();
                for (int i = 0; list != null && i < list.size(); i++) out.add(list.getJSONObject(i));
                comments.setValue(out);
            }
        });
    }

    /** Other news about the article's first security. */
    private void loadRecommend(Article loaded) {
        List<String> counters = entities.getValue();
        // With no securities, recommend stays unset, and the controller shows no recommendations.
        if (counters == null || counters.isEmpty()) return;
        AppApi.api.getNewsList(counters.get(0), 1, 6).enqueue(new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (cleared) return;
                JSONArray array = JSON.parseObject(result).getJSONArray("list");
                List<Article> list = array == null ? Collections.emptyList() : array.toJavaList(Article.class);
                List<Article> others = new ArrayList<>();
                for (Article a : list) {
                    // The article being read is dropped from the results, so it is never
                    // recommended under itself.
                    if (!a.getId().equals(loaded.getId())) others.add(a);
                }
                recommendArticles = others;
                // recommend is true only when at least one other article remains.
                recommend.setValue(!others.isEmpty());
            }
        });
    }

    /** Likes the article, or takes the like away when it is liked. */
    public void praise(String id) {
        Article current = article.getValue();
        if (current == null) return;
        // The request carries the current liked flag; the server's answer, not a local toggle,
        // supplies the new flag and count.
        AppApi.api.likeNews(id, current.getLiked()).enqueue(new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String result) {
                Article answer = JsonUtils.fromJson(result, Article.class);
                if (cleared || answer == null) return;
                // The held Article is changed in place without setValue, so article observers are
                // not notified; praiseCount carries the change instead.
                current.setLiked(answer.getLiked());
                current.setLikes_count(answer.getLikes_count());
                if (current.getScopes() != null) current.getScopes().setLiked(answer.getLiked());
                praiseCount.setValue(answer.getLikes_count());
            }
        });
    }

    public void updateBookmark(Article updated) {
        // updated must have non-null scopes; its bookmarked flag and count replace the pair.
        favoriteState.setValue(new Pair<>(updated.getScopes().isBookmarked(), updated.getBookmarkes_count()));
    }

    /** A follow change of the article's author. */
    public void updateFollow(String memberId, boolean following) {
        Article current = article.getValue();
        // Follow changes for other members are ignored; memberId must equal the article's member
        // id.
        if (current != null && memberId != null && memberId.equals(current.getMemberId())) {
            followState.setValue(following);
        }
    }

    private static List<String> strings(JSONArray array) {
        return array == null ? Collections.emptyList() : array.toJavaList(String.class);
    }

    @Override
    public void onCleared() {
        // This only sets a flag: queued requests still complete, and their callbacks return when
        // they see it.
        cleared = true;
    }
}
