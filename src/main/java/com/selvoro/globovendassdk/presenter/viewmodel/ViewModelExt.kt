package com.selvoro.globovendassdk.presenter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Extension function to simplify returning LiveData types. */
fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this
