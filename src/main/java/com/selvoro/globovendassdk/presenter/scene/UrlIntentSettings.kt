/*
 * Opens a link in a Custom Tab with a black toolbar, after setUrlSettings has added a scheme when
 * needed; any failure is logged and reported to the user with a Portuguese toast.
 */
package com.selvoro.globovendassdk.presenter.scene

import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

fun String.openUrl(context: Context) {
    try {
        val builder = CustomTabsIntent.Builder()
        builder.setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().setToolbarColor(Color.BLACK).build())
        builder.build().launchUrl(context, Uri.parse(this))
    } catch (e: ActivityNotFoundException) {
        Log.e("CustomTabsIntentSales", e.message ?: "")
        showToast(
            context,
            CUSTOM_TABS_INTENT_ERROR
        )
    } catch (e: Exception) {
        Log.e("CustomTabsIntentSales", e.message ?: "")
        showToast(
            context,
            CUSTOM_TABS_INTENT_ERROR
        )
    }
}

fun String.setUrlSettings() =
    if (startsWith("http://") || startsWith("https://") || startsWith("market://")) this
    else "http://$this"

private const val CUSTOM_TABS_INTENT_ERROR = "Ops! Você não tem um aplicativo para abrir o link."
