package com.melritec.libnews.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** What the member did on the live shown, shared by its panels: whether they booked it. */
class LiveBehaviorViewModel : ViewModel() {

    val subscribedData = MutableLiveData<Boolean>()
}
