package com.melritec.libnews.ui.newslive

import androidx.lifecycle.Observer

/** Told when the live's transcript language changes (an observer of LiveEntityModel.languageLiveData). */
interface NewsLiveLanguageListener : Observer<String> {
    fun onLanguageChanged(language: String)

    override fun onChanged(value: String) = onLanguageChanged(value)
}
