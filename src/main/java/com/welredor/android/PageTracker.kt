package com.welredor.android

import java.io.Closeable

/**
 * Times one page view: it counts only while resumed, and close ends it.
 */
class PageTracker(val properties: EventProperties) : Closeable {
    var visibleMillis = 0L
        private set
    private var resumedAt: Long? = System.currentTimeMillis()

    fun resume() {
        if (resumedAt == null) resumedAt = System.currentTimeMillis()
    }

    fun pause() {
        resumedAt?.let { visibleMillis += System.currentTimeMillis() - it }
        resumedAt = null
    }

    override fun close() = pause()
}
