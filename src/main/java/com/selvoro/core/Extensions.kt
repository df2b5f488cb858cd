/*
 * Helpers for unsynchronized lazy values and parallel list mapping.
 */
package com.selvoro.core

import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

fun <T> lazyUIUnsafe(initializer: () -> T) = lazy(LazyThreadSafetyMode.NONE, initializer)

/**
 * Blocks the caller until all results arrive, in input order.
 */
fun <A, B> Iterable<A>.pmap(f: suspend (A) -> B): List<B> = runBlocking {
    map { async { f(it) } }.map { it.await() }
}
