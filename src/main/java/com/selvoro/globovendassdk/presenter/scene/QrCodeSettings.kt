/*
 * Encodes a URL as a QR code with ZXing, turns the bit matrix into a black-and-white ARGB bitmap
 * and shows it in an ImageView; on an empty URL or an encoding failure the view is left as it was.
 */
package com.selvoro.globovendassdk.presenter.scene

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

fun showQrCode(imageViewQrCode: ImageView, url: String?, width: Int, height: Int) {
    if (!url.isNullOrEmpty()) {
        generateQrCode(url, width, height)?.let { qrCode ->
            imageViewQrCode.visibility = View.VISIBLE
            imageViewQrCode.setImageBitmap(qrCode)
        }
    }
}

private fun generateQrCode(url: String?, width: Int, height: Int): Bitmap? {
    url ?: return null
    val bitmap: Bitmap
    val multiFormatWriter = MultiFormatWriter()

    return try {
        val bitMatrix = multiFormatWriter.encode(url, BarcodeFormat.QR_CODE, width, height)
        val bitMatrixWidth = bitMatrix.width
        val bitMatrixHeight = bitMatrix.height
        // Pixels are stored row by row, so (x, y) lands at y * width + x; in a 200-wide matrix,
        // (3, 2) is index 403.
        val pixels = IntArray(bitMatrixWidth * bitMatrixHeight)
        for (y in 0 until bitMatrixHeight) {
            val offset = y * bitMatrixWidth
            for (x in 0 until bitMatrixWidth) {
                pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight)
        bitmap
    } catch (e: Exception) {
        Log.e("QrCodeSettings", e.toString())
        null
    }
}
