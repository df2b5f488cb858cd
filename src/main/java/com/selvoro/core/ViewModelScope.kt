@file:JvmName("ViewModelScopeExtensions")

package com.selvoro.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

// The Kotlin form of ViewModelScopeKt: work in viewModelScope, on Dispatchers.IO.
fun ViewModel.launchInScope(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(Dispatchers.IO, block = block)

fun <T> ViewModel.asyncInScope(block: suspend CoroutineScope.() -> T): Deferred<T> =
    viewModelScope.async(Dispatchers.IO, block = block)
