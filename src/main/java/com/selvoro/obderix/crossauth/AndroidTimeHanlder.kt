/*
 * Runs delayed callbacks on a dedicated background HandlerThread that is started when the object
 * is built. reset drops every pending callback at once, but the thread itself keeps running.
 */
package com.selvoro.obderix.crossauth

import android.os.Handler
import android.os.HandlerThread

internal class AndroidTimeHanlder : TimeHandler {

    private val handlerThread = HandlerThread(javaClass.canonicalName)
    private val handler: Handler

    init {
        handlerThread.start()
        handler = Handler(handlerThread.looper)
    }

    override fun postDelayed(callback: () -> Unit, timeMillis: Long) {
        handler.postDelayed({ callback() }, timeMillis)
    }

    override fun reset() {
        handler.removeCallbacksAndMessages(null)
    }
}
