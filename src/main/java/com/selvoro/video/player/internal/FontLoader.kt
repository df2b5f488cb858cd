package com.selvoro.video.player.internal

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.HandlerThread

import androidx.core.provider.c_2
import androidx.core.provider.g_2
import androidx.core.provider.l_2
import androidx.core.provider.o_2
import androidx.core.provider.q_2

import com.selvoro.video.player.R

import io.meltaria.player.base.BaseObject

internal object FontLoader {

    enum class FontFamily(val query: String) {
        /**
         * Bold uses the query form with weight 700; regular passes only the family name.
         */
        OPEN_SANS_BOLD("name=Open Sans&weight=700"),
        OPEN_SANS_REGULAR("Open Sans"),
    }

    class FontLoadCallback(private val callback: (Typeface) -> Unit) : o_2() {
        override fun onTypefaceRetrieved(typeface: Typeface) {
            callback.invoke(typeface)
        }
    }

    private val fontHandler: Handler by lazy {
        val thread = HandlerThread("fonts")
        thread.start()
        Handler(thread.looper)
    }

    /**
     * All calls share one "fonts" HandlerThread, and the request is handled through its looper.
     * The callback runs only when a typeface is retrieved; a failed request never calls it.
     */
    fun loadFont(font: FontFamily, callback: (Typeface) -> Unit) {
        val handler = fontHandler

        val request = g_2(
            /* query = */ font.query,
            /* certificates = */ R.array.com_google_android_gms_fonts_certs
        )
        val fontCallback = FontLoadCallback(callback)
        l_2.b(
            /* context = */ BaseObject.applicationContext.applicationContext,
            /* request = */ request,
            Typeface.NORMAL,
            q_2(handler),
            c_2(fontCallback))
    }

    /**
     * Read from the app's assets on every call; createFromAsset throws if the file is missing.
     */
    fun getClearSansBold(context: Context): Typeface =
        Typeface.createFromAsset(context.assets, "fonts/ClearSans-Bold.ttf")
}
