package com.melritec.market.mvp.ui.widget

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.market.mvvm.entity.SearchQuestionResult

/** The PortAI card of the global search: one row per question; a tap reports the question's position. */
class SearchPortAiView(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
    }

    fun setQuestions(questions: List<SearchQuestionResult>, onClick: ((Int) -> Unit)?) {
        removeAllViews()
        questions.forEachIndexed { index, question ->
            addView(TextView(context).apply {
                text = question.question
                setOnClickListener { onClick?.invoke(index) }
            })
        }
    }
}
