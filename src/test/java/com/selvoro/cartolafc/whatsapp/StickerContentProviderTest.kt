/*
 * Reaches the sticker provider through the application's ContentResolver by its authority, so the
 * provider that answers is the one the manifest registers. Queries check the pack metadata, the
 * sticker rows of one pack, an unknown pack and an asset's type. One test builds the provider
 * directly to check which files it opens.
 */
package com.selvoro.cartolafc.whatsapp

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StickerContentProviderTest {

    private val resolver = ApplicationProvider.getApplicationContext<Context>().contentResolver
    private val base = "content://br.com.ralratro.cartolafc.stickercontentprovider"

    @Test
    fun theManifestProviderListsBothPacksForTheStickerApp() {
        // The !! fails the test if the query returns no cursor, and use closes the cursor
        // afterwards.
        resolver.query(Uri.parse("$base/metadata"), null, null, null, null)!!.use { cursor ->
            assertEquals(2, cursor.count)
            cursor.moveToFirst()
            assertEquals("elravex_free", cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_identifier")))
            assertEquals("tray.png", cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_icon")))
        }
    }

    @Test
    fun stickersOfOnePackAndUnknownPacksGiveEmptyCursors() {
        resolver.query(Uri.parse("$base/stickers/elravex_pro"), null, null, null, null)!!.use { cursor ->
            assertEquals(16, cursor.count)
            cursor.moveToFirst()
            // Column 0 holds the sticker's file name, and column 1 holds an empty string for this
            // sticker.
            assertEquals("1_Mitou_pro.webp", cursor.getString(0))
            assertEquals("", cursor.getString(1))
        }
        // An unknown pack identifier gives an empty cursor, not a null one.
        resolver.query(Uri.parse("$base/metadata/nobody"), null, null, null, null)!!.use { assertEquals(0, it.count) }
        assertEquals("image/webp", resolver.getType(Uri.parse("$base/stickers_asset/elravex_free/1_Mitou.webp")))
    }

    @Test
    fun filesOutsideThePacksAreNotServed() {
        val provider = StickerContentProvider()
        // attachInfo with a null ProviderInfo runs the provider's onCreate without any manifest
        // lookup.
        provider.attachInfo(ApplicationProvider.getApplicationContext(), null)
        // A metadata URI names no sticker file, so openAssetFile gives null instead of a
        // descriptor.
        assertNull(provider.openAssetFile(Uri.parse("$base/metadata"), "r"))
    }
}
