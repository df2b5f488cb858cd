/*
 * Delivers only the first emitted value, skipping the handler when it is null, then stops
 * observing.
 */
@file:JvmName("OneTimeObserverKt")

package com.selvoro.cartolafc.coreview

import androidx.lifecycle.LiveData

fun <T> LiveData<T>.observeOnce(onChangeHandler: (T) -> Unit) {
  val observer = OneTimeObserver(handler = onChangeHandler)
  observe(observer, observer)
}
