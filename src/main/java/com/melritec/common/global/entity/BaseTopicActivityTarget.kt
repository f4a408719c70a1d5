package com.melritec.common.global.entity

/**
 * The target of a community activity. Its "_type" value (the constants below) tells
 * TopicActivityDeserializer / TopicActivityReader which class to parse the target into.
 */
interface BaseTopicActivityTarget {
    companion object {
        const val comment = "type.googleapis.com/lb.social.service.Comment"
        const val article_comment = "type.googleapis.com/lb.social.service.ArticleComment"
        const val post = "type.googleapis.com/lb.social.service.Post"
        const val profile = "type.googleapis.com/lb.social.service.Profile"
        const val article = "type.googleapis.com/lb.social.service.Article"
        const val event = "type.googleapis.com/lb.social.service.Event"
        const val course = "type.googleapis.com/lb.social.service.Course"
        const val course_chapter = "type.googleapis.com/lb.social.service.CourseChapter"
        const val live = "type.googleapis.com/lb.social.service.Live"
        const val stock = "type.googleapis.com/lb.social.service.Stock"
        const val sharelist = "type.googleapis.com/lb.social.service.Sharelist"
    }
}
