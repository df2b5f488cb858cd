/*
 * Cuts a centred square from the bitmap, paints it onto a new bitmap as a clamped shader inside a
 * circle, and recycles the bitmaps it no longer needs.
 */
package com.selvoro.cartolafc.common

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Crops the image to the largest centred circle, for round crests and avatars.
 */
class TransformCircle : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        // The square is centred: a 300x200 source gives a size of 200 and a crop that starts at x
        // 50, y 0.
        val squared = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        if (squared != source) source.recycle()
        val circle = Bitmap.createBitmap(size, size, source.config ?: Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val radius = size / 2f
        Canvas(circle).drawCircle(radius, radius, radius, paint)
        squared.recycle()
        return circle
    }

    /**
     * A constant key suits Picasso's cache because this transformation takes no parameters.
     */
    override fun key(): String = "circle"
}
