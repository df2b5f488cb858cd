/*
 * Reports as LiveData whether a sticker pack can be added to WhatsApp. isInstalled works in the IO
 * scope of BaseRepository. It looks up the WhatsApp package, then that app's whitelist-check
 * content provider, and then queries the provider with this app's sticker authority and the pack
 * identifier. If any step finds nothing, the answer stays false.
 */
package com.selvoro.cartolafc.repository

import android.content.ContentResolver
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.application.ApplicationHolder
import com.selvoro.core.StickerProviderUtils

class WhatsAppStickersRepository(
    private val applicationHolder: ApplicationHolder
) : BaseRepository() {

    /**
     * Each call returns a new MutableLiveData, whose value arrives through postValue rather than
     * being set synchronously.
     */
    suspend fun isInstalled(identifier: String): LiveData<Boolean> = execute {
        MutableLiveData<Boolean>().apply {
            var canUseWAStickers = false
            val packageManager = applicationHolder.application.packageManager
            var whatsAppAppInfo: ApplicationInfo? = null
            // NameNotFoundException means WhatsApp is not installed. It is caught so that
            // whatsAppAppInfo stays null.
            try {
                whatsAppAppInfo =
                    applicationHolder.application.packageManager.getApplicationInfo(
                        "com.whatsapp",
                        0
                    )
            } catch (e: PackageManager.NameNotFoundException) {
            }

            // A disabled WhatsApp package counts as unavailable.
            if (whatsAppAppInfo != null && whatsAppAppInfo.enabled) {
                val provider = packageManager.resolveContentProvider(
                    "com.whatsapp.provider.sticker_whitelist_check",
                    PackageManager.GET_META_DATA
                )
                // resolveContentProvider gives null when no provider has that authority.
                if (provider != null) {
                    // Ask WhatsApp's provider whether the sticker pack with this identifier is whitelisted
                    val uri =
                        Uri.Builder()
                            .scheme(ContentResolver.SCHEME_CONTENT)
                            .authority("com.whatsapp.provider.sticker_whitelist_check")
                            .appendPath("is_whitelisted")
                            .appendQueryParameter(
                                "authority",
                                StickerProviderUtils.getStickerAuthority(applicationHolder.application)
                            )
                            .appendQueryParameter("identifier", identifier)
                            .build()
                    val cursor = applicationHolder.application.contentResolver.query(
                        uri,
                        null,
                        null,
                        null,
                        null
                    )
                    // A null cursor or an empty one leaves the answer false. use closes the cursor
                    // afterwards.
                    cursor?.use {
                        if (it.moveToFirst()) {
                            // Only the first row is read, and a missing result column throws
                            // IllegalArgumentException out of execute.
                            val columnIndex = cursor.getColumnIndexOrThrow("result")
                            canUseWAStickers = cursor.getInt(columnIndex) == 1
                        }
                    }
                }
            }
            // Every path reaches here, with false unless the provider answered 1. execute runs
            // this on IO, so the answer is posted to the main thread.
            postValue(canUseWAStickers)
        }
    }
}
