/*
 * Captures the composed lineup from a graphics layer as a bitmap, saves it to the device image
 * store and opens the share flow for the saved image.
 */
package com.selvoro.cartolafc.lineupview.view

import analytics.AnalyticsController
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import android.widget.Toast
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import navigation.Navigator

internal suspend fun shareLineUpImage(
    analyticsController: AnalyticsController,
    graphicsLayer: GraphicsLayer,
    context: Context,
    navigator: Navigator
) {
    // Any exception in capture, saving or sharing ends in a short toast instead of a crash; the
    // share is tracked first, so it counts even when the image fails.
    try {
        analyticsController.trackShareLineUp()
        val imageBitmap = graphicsLayer.toImageBitmap()
        val bitmap: Bitmap = imageBitmap.asAndroidBitmap()
        // insertImage returns the saved image's content URI as a string, which is what shareImage
        // receives.
        val imagePath =
            MediaStore.Images.Media.insertImage(
                context.contentResolver,
                bitmap,
                "elravex_escalacao",
                ""
            )

        navigator.shareImage(context, imagePath, "Compartilhar imagem da sua escalação")
    } catch (e: Exception) {
        Toast.makeText(context, "Não foi possível gerar a imagem", Toast.LENGTH_SHORT).show()
    }
}
