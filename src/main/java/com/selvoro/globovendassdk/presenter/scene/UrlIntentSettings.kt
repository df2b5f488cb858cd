package com.selvoro.globovendassdk.presenter.scene

import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.Log
import browser.BrowserTabIntent
import kotlin.text.StringsKt

fun String.openUrl(context: Context) {
    try {
        val builder = BrowserTabIntent.Builder()
        builder.colorSchemeBuilder.toolbarColor = Color.BLACK
        builder.build().launch(context, Uri.parse(this))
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
    if (StringsKt.L(this, "http://") || StringsKt.L(this, "https://") || StringsKt.L(this, "market://")) this
    else "http://$this"

private const val CUSTOM_TABS_INTENT_ERROR = "Ops! Você não tem um aplicativo para abrir o link."
