/*
 * Asks an installed WhatsApp app, through its whitelist-check content provider, whether a sticker
 * pack with the given identifier is whitelisted for this app's sticker authority. isPackInstalled
 * first confirms that the target package is installed and enabled and that its provider authority
 * resolves. It then builds a content URI and reads the result column of the first row.
 */
package com.selvoro.cartolafc.room.apps

import android.app.Application
import android.content.ContentResolver
import android.content.pm.PackageManager
import android.net.Uri
import com.selvoro.core.StickerProviderUtils

class WhatsAppStickersLocalRepository(val context: Application) {

    companion object {
        private const val CONSUMER_WHATSAPP_PACKAGE_NAME = "com.whatsapp"
        private const val CONTENT_PROVIDER: String = ".provider.sticker_whitelist_check"
        private const val AUTHORITY_QUERY_PARAM = "authority"
        private const val IDENTIFIER_QUERY_PARAM = "identifier"
        private const val QUERY_PATH = "is_whitelisted"
        private const val QUERY_RESULT_COLUMN_NAME = "result"
    }

    fun isPackInstalled(identifier: String, whatsappPackageName: String = CONSUMER_WHATSAPP_PACKAGE_NAME): Boolean {
        val packageManager = context.packageManager
        // The authority is the package name plus the provider suffix, so a different
        // whatsappPackageName targets that app's provider.
        val whitelistCheckContentProviderAuthority = "$whatsappPackageName$CONTENT_PROVIDER"

        if (isPackageInstalled(whatsappPackageName, packageManager)
            && packageManager.resolveContentProvider(whitelistCheckContentProviderAuthority, PackageManager.GET_META_DATA) != null) {

            val queryUri = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority(whitelistCheckContentProviderAuthority)
                .appendPath(QUERY_PATH)
                .appendQueryParameter(AUTHORITY_QUERY_PARAM, StickerProviderUtils.getStickerAuthority(context))
                .appendQueryParameter(IDENTIFIER_QUERY_PARAM, identifier)
                .build()

            val contentResolver = context.contentResolver
            // use closes the cursor on every exit path, including the early returns inside the
            // block.
            contentResolver.query(queryUri, null, null, null, null).use { cursor ->
                if (cursor == null) return false
                // An empty cursor falls through to return false; only a value of exactly 1 counts
                // as whitelisted.
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(QUERY_RESULT_COLUMN_NAME)
                    return cursor.getInt(columnIndex) == 1
                }
            }
        }

        return false
    }
    /**
     * A missing package throws NameNotFoundException, which is mapped here to false, as is a
     * disabled app.
     */
    private fun isPackageInstalled(packageName: String, packageManager: PackageManager) = try {
        packageManager.getApplicationInfo(packageName, 0)?.enabled ?: false
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
