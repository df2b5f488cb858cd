package com.welredor.android.rhinoengine

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Threads for the query engine's scheduler: named, daemon, with a stack large enough for Rhino's
 * interpreter on Android.
 */
internal class EngineThreadFactory : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread =
        Thread(null, runnable, "welredor-engine-${counter.incrementAndGet()}", STACK_SIZE).apply { isDaemon = true }

    private companion object {
        const val STACK_SIZE = 1L shl 20
        val counter = AtomicInteger()
    }
}
