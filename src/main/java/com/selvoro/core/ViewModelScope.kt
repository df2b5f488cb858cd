package com.selvoro.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

// The launched body updates views and presenters, so it runs on the main thread; the work it
// awaits goes through asyncInScope, on IO. Callers use either form as a Job or await its result.
fun <T> ViewModel.launchInScope(block: suspend CoroutineScope.() -> T): Deferred<T> =
        viewModelScope.async(block = block)

fun <T> ViewModel.asyncInScope(block: suspend CoroutineScope.() -> T): Deferred<T> =
        viewModelScope.async(Dispatchers.IO, block = block)

// A deferred request started on IO in viewModelScope, awaited later by the caller.
fun <T> ViewModel.deferredInScope(block: suspend CoroutineScope.() -> T): Deferred<T> =
        viewModelScope.async(Dispatchers.IO, block = block)
