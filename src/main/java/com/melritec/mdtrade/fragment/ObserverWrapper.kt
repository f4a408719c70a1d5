/*
 * Adapts a Kotlin lambda into a LiveData Observer, passing each nullable value straight through.
 */
package com.melritec.mdtrade.fragment

import androidx.lifecycle.Observer

internal class ObserverWrapper<T>(private val function: (T?) -> Unit) : Observer<T?> {
  override fun onChanged(t: T?) {
    function(t)
  }
}
