/*
 * Copies the route extras title, targetType, targetId, article_id, counterId, startAt and trend
 * into the matching fields of the TopicStockDetailActivity passed to inject.
 */
package com.melritec.libcomment.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 注入 TopicStockDetailActivity 的路由参数，ARouter 按类名查找此类。
 */
public class `TopicStockDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as TopicStockDetailActivity).apply {
            // The current field value is both the getString default and the elvis fallback, so a
            // missing or null extra leaves the field unchanged.
            title = intent?.extras?.getString("title",title) ?: title
            targetType = intent?.extras?.getString("targetType",targetType) ?: targetType
            targetId = intent?.extras?.getString("targetId",targetId) ?: targetId
            articleId = intent?.extras?.getString("article_id",articleId) ?: articleId
            counterId = intent?.extras?.getString("counterId",counterId) ?: counterId
            startAt = intent?.extras?.getString("startAt",startAt) ?: startAt
            trend = intent?.extras?.getString("trend",trend) ?: trend
        }
    }
}
