/*
 * Rasterizes an SVG string into a white-backed bitmap at its declared size, or returns null if no
 * size is declared.
 */
package com.dortavik.multicontent.presentation.fragment

import android.graphics.Bitmap
import android.graphics.Canvas

import com.caverock.androidsvg.SVG

import kotlin.math.ceil

internal class BaseBlockSvgLoader(
    private val fragment: MultiContentFragment
) : (String) -> Bitmap? {
    override fun invoke(svgImage: String): Bitmap? {
        val svg = SVG.getFromString(svgImage)
        // A width of -1 means the document declares no size
        if (svg.documentWidth == -1f || svg.documentHeight == -1f) {
            return null
        }
        // Sizes round up: a 10.2 by 4.0 document gives an 11 by 4 bitmap.
        val bitmap = Bitmap.createBitmap(
            ceil(svg.documentWidth).toInt(),
            ceil(svg.documentHeight).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The white fill makes transparent SVG regions render white.
        canvas.drawRGB(255, 255, 255)
        svg.renderToCanvas(canvas)
        return bitmap
    }
}
