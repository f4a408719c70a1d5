package com.melritec.libnews.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The drawer's "listen to the news" icon, shown where the tenant offers the audio player. */
class FollowNewsVoiceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
