package com.melritec.common.kotlin.extends_

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** Setting a LiveData from any thread. */
object LiveDataUtils {

    /** Sets the value at once on the main thread; from another thread it is posted there. */
    @JvmStatic
    fun <T> setValue(liveData: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = value
        } else {
            liveData.postValue(value)
        }
    }

    /** Sets the LiveData to its own value again, so its observers run. */
    @JvmStatic
    fun <T> notifyChanged(liveData: MutableLiveData<T>) {
        setValue(liveData, liveData.value as T)
    }
}
