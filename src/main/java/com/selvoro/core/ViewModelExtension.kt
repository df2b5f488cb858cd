/*
 * Run a block on Dispatchers.IO inside viewModelScope, so the work is cancelled when the ViewModel
 * is cleared.
 */
package com.selvoro.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Returns a Deferred; failures surface when await is called.
 */
fun <T> ViewModel.onBackgroundAsync(block: suspend CoroutineScope.() -> T): Deferred<T> =
        this.viewModelScope.async(Dispatchers.IO, block = block)

/**
 * Fire-and-forget; the returned Job allows cancellation.
 */
fun ViewModel.onBackgroundSync(block: suspend CoroutineScope.() -> Unit): Job =
        this.viewModelScope.launch(context = Dispatchers.IO, block = block)
