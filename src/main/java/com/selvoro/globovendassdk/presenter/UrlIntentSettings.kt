/*
 * Helpers for links: one adds a scheme to a bare address, the other opens a string in a Custom Tab
 * with a black toolbar.
 */
package com.selvoro.globovendassdk.presenter

import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent

private const val CUSTOM_TABS_INTENT_ERROR =
    "Ops! Você não tem um aplicativo para abrir o link."

/**
 * Every exception, including a missing browser app, is logged and answered with the same toast;
 * nothing is rethrown.
 */
internal fun String.openUrl(context: Context) {
    try {
        CustomTabsIntent.Builder()
            .apply { setToolbarColor(Color.BLACK) }
            .build()
            .launchUrl(context, Uri.parse(this))
    } catch (e: ActivityNotFoundException) {
        Log.e("CustomTabsIntentSales", e.message.orEmpty())
        showToast(context, CUSTOM_TABS_INTENT_ERROR)
    } catch (e: Exception) {
        Log.e("CustomTabsIntentSales", e.message.orEmpty())
        showToast(context, CUSTOM_TABS_INTENT_ERROR)
    }
}

internal fun String.setUrlSettings(): String {
    return if (!startsWith("http://") && !startsWith("https://") && !startsWith("market://")) {
        "http://$this"
    } else {
        this
    }
}
