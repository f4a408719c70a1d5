package com.melritec.libnews.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The 7x24 feed's state, shared by the news tab and its pages (scoped to the host activity): the
 * feed refreshes only while the news tab is shown (resume) and stops when it is left (pause).
 */
class News7x24ViewModel : ViewModel() {

    private val active = MutableLiveData(false)

    val isActive: LiveData<Boolean> get() = active

    fun resume() {
        active.value = true
    }

    fun pause() {
        active.value = false
    }
}
