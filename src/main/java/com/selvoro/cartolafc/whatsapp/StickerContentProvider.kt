/*
 * Serves sticker pack metadata, sticker lists and asset files for two fixed packs through content
 * URIs under the authority from StickerProviderUtils. onCreate registers the metadata and stickers
 * routes. The per-file asset routes are added only on the first read of stickerPackList, which is
 * why getType and openAssetFile read it before matching. query answers with MatrixCursors.
 * openAssetFile opens assets at identifier/fileName only when that file belongs to a known pack.
 * Insert, update and delete throw.
 */
package com.selvoro.cartolafc.whatsapp

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.selvoro.core.StickerProviderUtils
import java.io.IOException

class StickerContentProvider : ContentProvider() {

    companion object {
        /**
         * These are the codes uriMatcher.match returns for each registered route.
         */
        private const val METADATA: Int = 1
        private const val METADATA_FOR_ONE_PACK: Int = 2
        private const val STICKERS: Int = 3
        private const val STICKERS_ASSET: Int = 4
        private const val STICKER_PACK_TRAY_ICON: Int = 5

        /**
         * The matcher is static and shared by every provider instance. The routes added in
         * onCreate and by the lazy list all accumulate in it.
         */
        internal val uriMatcher: UriMatcher = UriMatcher(UriMatcher.NO_MATCH)
    }

    // Asset URIs for each pack's tray icon and stickers are registered when the packs are first loaded
    private val stickerPackList: List<StickerPack> by lazy {
        // Only freePack and proPack are served, and this order is the row order of the metadata
        // cursor.
        arrayListOf(StickerPacks.freePack, StickerPacks.proPack)
            .apply {
                forEach{ stickerPack ->
                    uriMatcher.addURI(
                        context?.let {
                            StickerProviderUtils.getStickerAuthority(it)
                        },
                        "stickers_asset/${stickerPack.identifier}/${stickerPack.trayImageFile}",
                        STICKER_PACK_TRAY_ICON
                    )
                    // Each sticker file gets its own exact route, so only file names listed in a
                    // pack match STICKERS_ASSET.
                    stickerPack.stickers.forEach { sticker ->
                        uriMatcher.addURI(
                            context?.let {
                                StickerProviderUtils.getStickerAuthority(it)
                            },
                            "stickers_asset/${stickerPack.identifier}/${sticker.imageFileName}",
                            STICKERS_ASSET
                        )
                    }
                }
            }
    }

    private fun openStickerAsset(
        uri: Uri,
        am: AssetManager,
        fileName: String,
        identifier: String
    ): AssetFileDescriptor? {
        return try {
            // Assets are laid out as one folder per pack identifier.
            am.openFd("$identifier/$fileName")
        } catch (e: IOException) {
            e.printStackTrace()
            // context!! throws if the provider has no context. Otherwise the error is logged and
            // null is returned.
            Log.e(context!!.packageName, "IOException when getting asset file, uri:$uri", e)
            null
        }
    }

    private fun buildPackCursor(uri: Uri, stickerPackList: List<StickerPack>): MatrixCursor {
        // The column order here must match the order of the row.add calls below.
        val cursor = MatrixCursor(
            arrayOf(
                "sticker_pack_identifier",
                "sticker_pack_name",
                "sticker_pack_publisher",
                "sticker_pack_icon",
                "android_play_store_link",
                "ios_app_download_link",
                "sticker_pack_publisher_email",
                "sticker_pack_publisher_website",
                "sticker_pack_privacy_policy_website",
                "sticker_pack_license_agreement_website"
            )
        )
        for (stickerPack in stickerPackList) {
            // Each pack becomes one row, so an empty list yields a cursor with columns but no
            // rows.
            val row = cursor.newRow()
            row.add(stickerPack.identifier)
            row.add(stickerPack.name)
            row.add(stickerPack.publisher)
            row.add(stickerPack.trayImageFile)
            row.add(stickerPack.androidPlayStoreLink)
            row.add(stickerPack.iosAppStoreLink)
            row.add(stickerPack.publisherEmail)
            row.add(stickerPack.publisherWebsite)
            row.add(stickerPack.privacyPolicyWebsite)
            row.add(stickerPack.licenseAgreementWebsite)
        }
        // Lets observers of this URI be notified through the content resolver.
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException("Not supported")
    }

    override fun getType(uri: Uri): String? {
        // Reading the list registers the asset routes before matching.
        stickerPackList.size
        val matchCode = uriMatcher.match(uri)
        val stickerAuthority = context?.let { StickerProviderUtils.getStickerAuthority(it) }
        return when (matchCode) {
            // The whole-list route uses the dir type and the single-pack route uses the item type.
            METADATA -> "vnd.android.cursor.dir/vnd.$stickerAuthority.metadata"
            METADATA_FOR_ONE_PACK -> "vnd.android.cursor.item/vnd.$stickerAuthority.metadata"
            STICKERS -> "vnd.android.cursor.dir/vnd.$stickerAuthority.stickers"
            // Asset types come from the matched route, not from the file extension.
            STICKERS_ASSET -> "image/webp"
            STICKER_PACK_TRAY_ICON -> "image/png"
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("Not supported")
    }

    override fun onCreate(): Boolean {
        // In these patterns "*" matches exactly one path segment of any text.
        uriMatcher.addURI(
            context?.let {
                StickerProviderUtils.getStickerAuthority(it)
            },
            "metadata",
            METADATA
        )
        uriMatcher.addURI(
            context?.let {
                StickerProviderUtils.getStickerAuthority(it)
            },
            "metadata/*",
            METADATA_FOR_ONE_PACK
        )
        uriMatcher.addURI(
            context?.let {
                StickerProviderUtils.getStickerAuthority(it)
            },
            "stickers/*",
            STICKERS
        )
        // Returning true reports that the provider loaded; the asset routes are still unregistered
        // at this point.
        return true
    }

    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? {
        // Reading the list registers the asset routes before matching.
        stickerPackList.size
        val matchCode = uriMatcher.match(uri)
        return if (matchCode == STICKERS_ASSET || matchCode == STICKER_PACK_TRAY_ICON) {
            // Without a context no asset can be opened, so the method returns null.
            val assetManager = context?.assets ?: return null
            val pathSegments = uri.pathSegments
            // Asset URIs must have exactly three segments: stickers_asset, the identifier and the
            // file name.
            if (pathSegments.size != 3) {
                throw IllegalArgumentException("path segments should be 3, uri is: $uri")
            }
            val fileName = pathSegments[pathSegments.size - 1]
            val identifier = pathSegments[pathSegments.size - 2]
            if (TextUtils.isEmpty(identifier)) {
                throw IllegalArgumentException("identifier is empty, uri: $uri")
            }
            if (TextUtils.isEmpty(fileName)) {
                throw IllegalArgumentException("file name is empty, uri: $uri")
            }
            // File names are checked again against the pack data. The return inside this inline
            // forEach returns from openAssetFile itself.
            stickerPackList.forEach { stickerPack ->
                if (identifier == stickerPack.identifier) {
                    if (fileName == stickerPack.trayImageFile) {
                        return openStickerAsset(uri = uri, am = assetManager, fileName = fileName, identifier = identifier)
                    } else {
                        if (stickerPack.stickers.any { sticker -> sticker.imageFileName == fileName }) {
                            return openStickerAsset(uri = uri, am = assetManager, fileName = fileName, identifier = identifier)
                        }
                    }
                }
            }
            // A matched route whose identifier or file name fits no pack yields null.
            null
        } else {
            // Other codes, including metadata routes, return null instead of throwing.
            null
        }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        val code = uriMatcher.match(uri)
        return when (code) {
            METADATA -> buildPackCursor(uri, stickerPackList)
            METADATA_FOR_ONE_PACK -> {
                val lastSegment = uri.lastPathSegment
                stickerPackList.find {
                    lastSegment == it.identifier
                }?.let {
                    buildPackCursor(uri, listOf(it))
                } ?: buildPackCursor(uri, emptyList())
            }
            STICKERS -> {
                val identifier = uri.lastPathSegment
                // An unknown identifier leaves this cursor with no rows.
                val matrixCursor = MatrixCursor(arrayOf("sticker_file_name", "sticker_emoji"))
                stickerPackList.forEach { stickerPack ->
                    if (identifier == stickerPack.identifier) {
                        stickerPack.stickers.forEach { sticker ->
                            matrixCursor.addRow(arrayOf(sticker.imageFileName, TextUtils.join(",", sticker.emojis.orEmpty())))
                        }
                    }
                }
                matrixCursor.setNotificationUri(context!!.contentResolver, uri)
                matrixCursor
            }
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException("Not supported")
    }
}
