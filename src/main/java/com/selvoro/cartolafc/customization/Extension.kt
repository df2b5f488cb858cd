/*
 * Draws an SVG onto a new 200×200 ARGB_8888 bitmap, fitted into the rectangle from (5,5) to
 * (190,190), and shows it in the image view.
 */
package com.selvoro.cartolafc.customization

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF

import androidx.appcompat.widget.AppCompatImageView

import com.caverock.androidsvg.SVG

fun AppCompatImageView.load(svg: SVG) {
    val bitmap = Bitmap.createBitmap(200, 200,
        Bitmap.Config.ARGB_8888)
    val c = Canvas(bitmap)
    svg.renderToCanvas(c, RectF(5f, 5f, 190f, 190f))
    this.setImageBitmap(bitmap)
}
