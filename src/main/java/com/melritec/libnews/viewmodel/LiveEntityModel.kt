package com.melritec.libnews.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melritec.android.mdnews.export.entity.LiveEntity

/** The live shown, shared by the panels of the live screen (scoped to its activity). */
class LiveEntityModel : ViewModel() {

    val liveEntityData = MutableLiveData<LiveEntity>()
}
