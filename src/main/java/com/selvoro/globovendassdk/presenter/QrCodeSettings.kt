/*
 * Turns a string into a black-and-white QR code bitmap with ZXing and shows it in an ImageView.
 * The view is made visible only when encoding succeeds.
 */
package com.selvoro.globovendassdk.presenter

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.ImageView

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

private fun generateQrCode(data: String?, width: Int, height: Int): Bitmap? {
    if (data == null) return null
    val writer = MultiFormatWriter()
    // Any encoding exception is logged and gives null, so callers simply show no image.
    return try {
        val matrix: BitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, width, height)
        val w = matrix.width
        val h = matrix.height
        val pixels = IntArray(w * h)
        // Pixels are row-major at index y * w + x, using the matrix's own size. Set modules become
        // opaque black and all others opaque white.
        for (y in 0 until h) for (x in 0 until w) pixels[y * w + x] = if (matrix.get(x, y)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { setPixels(pixels, 0, w, 0, 0, w, h) }
    } catch (e: Exception) {
        Log.e("QrCodeSettings", e.toString())
        null
    }
}

fun showQrCode(imageViewQrCode: ImageView, url: String?, width: Int, height: Int) {
    // Null or empty input returns early, leaving the view's visibility and image unchanged.
    if (url.isNullOrEmpty()) return
    generateQrCode(url, width, height)?.let {
        imageViewQrCode.visibility = View.VISIBLE
        imageViewQrCode.setImageBitmap(it)
    }
}
