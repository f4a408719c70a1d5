/*
 * Holds the state of one topic collection screen as LiveData: the collection details, a paged
 * article list, and flags for loading and paging. Article pages are fetched from SocialApi ten at
 * a time, using a tail mark cursor kept between calls, so a load-more call must follow a
 * first-page load. Removing, updating or applying a vote to an article rewrites the list locally.
 * Removals then refetch the collection details after one second using collectionId, which callers
 * must set beforehand. Renaming and status checks report their outcome through callbacks.
 */
package com.melritec.libcomment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.android.mdcomment.export.entity.CollectionInfo
import com.melritec.android.mdcomment.export.entity.TopicVoteDisRunWrapper
import com.melritec.common.kotlin.extends_.checkSuccess
import com.melritec.common.kotlin.extends_.checkSuccessAndDeliver
import com.melritec.common.kotlin.extends_.launch
import com.melritec.common.kotlin.extends_.replaceItem
import com.melritec.common.kotlin.extends_.withMain
import com.melritec.common.utils.LiveEventBusUtils
import com.melritec.common.utils.ToastUtils2
import com.melritec.libcomment.util.TopicVoteUtil
import comment.api.SocialApi
import kotlinx.coroutines.delay

class TopicCollectionViewModel : ViewModel() {

    val collectionInfo = MutableLiveData<CollectionInfo?>(null)

    /**
     * 用于存储列表数据源
     */
    val articles = MutableLiveData<List<Article>?>(null)
    val loading = MutableLiveData(false)
    val hasMore = MutableLiveData(false)

    /**
     * Cursor taken from the last successful page response; it is reset only by a successful
     * first-page load and is sent back on load-more requests.
     */
    private var tailMark: String? = null
    var collectionId: String? = null

    /**
     * 从收藏列表移除单个观点
     *
     * @param articleId 移除的观点id
     */
    fun removeArticleFromList(articleId: String?) {
        // Removes the article only from the local list, with no server call, then refreshes the
        // collection details one second later.
        val index = articles.value?.indexOfFirst { it.id == articleId } ?: -1
        if (index == -1) {
            return
        }
        articles.postValue(articles.value?.toMutableList()?.apply {
            removeAt(index)
        })
        loadCollectionDetail(collectionId, true)
    }

    fun checkCollectionStatus(id: String?, callback: (valid: Boolean) -> Unit) {
        if (id.isNullOrBlank()) return
        viewModelScope.launch {
            // The callback receives the Boolean from checkSuccessAndDeliver on the main thread; a
            // blank id returns without ever calling it.
            val valid = SocialApi.api.getCollectionDetail(id).executeWithCoroutine().checkSuccessAndDeliver()
            withMain {
                callback(valid)
            }
        }
    }


    /**
     * @param id          收藏id
     * @param isLoadMore  是否是追加请求
     */
    fun loadArticles(id: String?, isLoadMore: Boolean = false) {
        if (id.isNullOrBlank()) return
        // loading is set false as a request starts and posted true once it ends, whether or not
        // the request succeeded.
        loading.value = false
        val tail: String? = if (isLoadMore) tailMark else null
        viewModelScope.launch {
            val resp = SocialApi.api.getCollectionTopics(id, 10, tail).executeWithCoroutine()
            var more = false
            if (resp.checkSuccess()) {
                val data = resp.body?.articles ?: emptyList()
                tailMark = resp.body?.meta?.tail_mark
                // An empty page ends paging; a failed request also posts false for hasMore,
                // leaving both the list and the tail mark unchanged.
                more = data.isNotEmpty()
                if (isLoadMore) {
                    val current = articles.value ?: emptyList()
                    articles.postValue(current + data)
                } else {
                    articles.postValue(data)
                }
            }
            hasMore.postValue(more)
            loading.postValue(true)
        }
    }

    /**
     * @param id          收藏id
     * @param isDelay     是否延迟1秒请求
     */
    fun loadCollectionDetail(id: String?, isDelay: Boolean = false) {
        if (id.isNullOrBlank()) return
        viewModelScope.launch {
            if (isDelay) {
                delay(1000)
            }
            val resp = SocialApi.api.getCollectionDetail(id).executeWithCoroutine()
            if (resp.checkSuccess()) {
                // When the collection omits its owner but the response carries a user, that user
                // is copied into it; a missing collection posts nothing.
                val collection = resp.body?.topic_collection ?: return@launch
                val user = resp.body?.user
                collectionInfo.postValue(if (collection.user == null && user != null) collection.copy(user = user) else collection)
            }
        }
    }

    /**
     * 重命名
     */
    fun renameCollection(id: String?, name: String?, callback: (success: Boolean) -> Unit) {
        if (id.isNullOrBlank() || name.isNullOrBlank()) {
            return
        }
        viewModelScope.launch {
            val resp = SocialApi.api.updateCollection(id, name).executeWithCoroutine()
            if (resp.checkSuccess()) {
                // A successful response without a body or collection returns without invoking the
                // callback, and an empty returned name counts as a failure.
                val body = resp.body ?: return@launch
                val collection = body.topic_collection ?: return@launch
                val collectionName = collection.name
                if (collectionName.isNullOrEmpty()) {
                    callback(false)
                    return@launch
                }
                val updatedInfo = collectionInfo.value?.copy(name = collectionName)
                collectionInfo.postValue(updatedInfo)
                // 通知外面重命名操作
                updatedInfo?.let {
                    LiveEventBusUtils.postEvent("collection_name_modified", it)
                }
                callback(true)
            } else {
                callback(false)
            }
        }
    }

    /**
     * 移除单个观点
     *
     * @param id        收藏id
     * @param articleId 观点id
     */
    fun removeArticle(id: String?, articleId: String?) {
        if (id.isNullOrBlank() || articleId.isNullOrBlank()) {
            return
        }
        val index = articles.value?.indexOfFirst { it.id == articleId } ?: -1
        if (index == -1) {
            return
        }
        // The article object is captured before the request, so on success the element equal to it
        // is removed even if its index shifted in the meantime.
        val article = articles.value?.run {
            get(index)
        } ?: return
        viewModelScope.launch {
            val resp = SocialApi.api.updateCollectionTopics(arrayOf(id), arrayOf(articleId), "remove", true).executeWithCoroutine()
            if (resp.checkSuccessAndDeliver()) {
                articles.postValue(articles.value?.toMutableList()?.apply {
                    remove(article)
                })
                // Refreshes the details one second later using collectionId rather than the id
                // argument.
                loadCollectionDetail(collectionId, true)
            } else {
                withMain {
                    ToastUtils2.showMessage(resp.result?.message)
                }
            }
        }
    }

    fun updateArticle(article: Article?) {
        if (article == null) return
        val articles = articles.value ?: return
        val index = articles.indexOfFirst { it.id == article.id }
        // Articles are matched by id; an article that is not in the list is ignored.
        if (index == -1) return
        // 更新
        this.articles.postValue(articles.replaceItem(index, article))

    }

    fun applyTopicVote(topicVoteDisRunWrapper: TopicVoteDisRunWrapper) {
        val articles = articles.value ?: return
        // TopicVoteUtil builds the new list; nothing is posted while the list is still null.
        val modified = TopicVoteUtil.applyVote(articles, topicVoteDisRunWrapper)
        this.articles.postValue(modified)
    }

}
