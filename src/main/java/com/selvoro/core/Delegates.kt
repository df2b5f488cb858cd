package com.selvoro.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

// Computes the value on first access by blocking on the suspending block.
fun <T> lazyCoroutine(block: suspend CoroutineScope.() -> T): Lazy<T> {
    // Unsynchronized, so use from one thread; first access blocks that thread until block returns.
    return lazy(LazyThreadSafetyMode.NONE) {
        runBlocking(EmptyCoroutineContext) { block() }
    }
}
