/*
 * Custom view that fills itself with an oval, a circle when the view is square, painted with a
 * bitmap or, when none is set, a plain color. The bitmap comes from XML attributes, from a
 * drawable resource through imageSrc, or from a URL downloaded in the caller-provided scope, and
 * the listener hears only about URL loads. Each draw center-crops the bitmap to a square, scales
 * it to the view width and installs it as the shader of the shared paint.
 */
package com.selvoro.obderix.connect.core.view.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.View
import compat.ContextColors
import kotlin.UninitializedPropertyAccessException
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import resources.R

class CircularImageView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val imageDownloader = ImageDownloader()
    private val bounds = RectF()
    private val paint: Paint = Paint()

    /**
     * Must be assigned before imageUrl is set, because loadBitmapFromUrl throws when it is null.
     */
    var scope: CoroutineScope? = null

    private var bitmap: Bitmap? = null

    /**
     * Called only after a URL download succeeds, never for drawable sources.
     */
    var listener: ImageLoadListener? = null

    /**
     * A URL attribute starts a download, a drawable attribute is applied immediately, and the fill
     * color is read last.
     */
    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs,
            R.styleable.CircularImageView,
            0, 0)

        typedArray.getString(R.styleable.CircularImageView_backgroundImageUrl)?.also {
            loadBitmapFromUrl(it)
        }

        typedArray.getDrawable(R.styleable.CircularImageView_backgroundImageSrc)?.also {
            setImageBitmap(toBitmap(it))
        }

        paint.color = typedArray.getColor(R.styleable.CircularImageView_backgroundImageColor, Color.TRANSPARENT)
    }

    private fun loadBitmapFromUrl(url: String) {
        // The download runs on the IO dispatcher, then the bitmap is set and the listener notified
        // back in the scope's own context.
        scope?.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    imageDownloader.downloadImage(url)
                }
                setImageBitmap(result!!)
                listener?.onLoaded()

            } catch (e: ImageDownloader.ImageDownloaderException) {
                //error on image download
                Logger.instance.error("Error on image Downloader: ${e.message}")
                e.printStackTrace()
            }
        } ?: throw UninitializedPropertyAccessException("Scope must be provided")
    }

    private fun setImageBitmap(bitmap: Bitmap) {
        // A bitmap with zero bytes is ignored, and any earlier bitmap stays.
        if (bitmap.byteCount == 0) return
        this.bitmap = bitmap
        val dst = Rect(0, 0, bitmap.width, bitmap.height)
        // Schedules onDraw, where the new bitmap is cropped and turned into the shader.
        invalidate()
    }

    // The getter keeps returning the initial value; setting only starts a download.
    var imageUrl: String = ""
        set(value) {
            // Each assignment launches its own download, and none cancels another, so whichever
            // finishes last sets the bitmap.
            loadBitmapFromUrl(value)
        }

    var imageSrc: Int
        get() {
            return 0
        }
        set(value) {
            // A resource that resolves to no drawable leaves the current image unchanged.
            ContextColors.getDrawable(context, value)?.also {
                setImageBitmap(toBitmap(it))
            }
        }

    var backgroundImageColor: Int
        get() {
            return paint.color
        }
        set(value) {
            paint.color = value
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bounds.set(0.0f, 0.0f, width.toFloat(), height.toFloat())

        paint.isAntiAlias = true


        //if we have a bitmap, let's set it.
        bitmap?.also {
            val scaledBitmap: Bitmap

            val x: Int
            val y: Int

            // Center crop to a square of the shorter side, so a 400x300 bitmap gives x = 200 - 150
            // = 50 and keeps a 300x300 square starting at column 50.
            if (it.width > it.height) {
                x = (it.width / 2) - (it.height / 2)
                y = 0

                scaledBitmap = Bitmap.createBitmap(it, x, y, it.height, it.height)

            } else {
                x = 0
                y = (it.height / 2) - (it.width / 2)
                scaledBitmap = Bitmap.createBitmap(it, x, y, it.width, it.width)
            }

            // The crop is square, so the ratio is 1, scaledHeight equals width, and the scaled
            // bitmap is width by width.
            val bitmapRatio = scaledBitmap.width.toFloat() / scaledBitmap.height
            val scaledHeight = (width / bitmapRatio).roundToInt()

            val widthMatch = Bitmap.createScaledBitmap(scaledBitmap, width, scaledHeight, false)

            // CLAMP stretches the edge pixels when the view is taller than the scaled bitmap.
            val shader = BitmapShader(widthMatch, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

            paint.shader = shader
        }

        // Radii equal to the full width and height are limited by the canvas to half of each, so
        // the shape drawn is the oval inscribed in the view.
        canvas.drawRoundRect(bounds, width.toFloat(), height.toFloat(), paint)
    }

    interface ImageLoadListener {
        fun onLoaded()
    }

    companion object {
        /**
         * A BitmapDrawable hands back its own bitmap, and a VectorDrawable is rendered at its
         * intrinsic size into a new ARGB_8888 bitmap. Any other drawable yields a blank bitmap of
         * its intrinsic size.
         */
        private fun toBitmap(drawable: Drawable): Bitmap {
            val bitmap: Bitmap
            val isBitmapDrawable = drawable is BitmapDrawable

            if (isBitmapDrawable) {
                bitmap = (drawable as BitmapDrawable).bitmap
            } else if (drawable is VectorDrawable) {
                val width = drawable.intrinsicWidth
                val height = drawable.intrinsicHeight
                val config = Bitmap.Config.ARGB_8888
                if (isBitmapDrawable) {
                    val bit = drawable as BitmapDrawable

                    if (bit.bitmap == null) {
                        require(false) { "bitmap is null" }
                    }

                    if (config == null || bit.bitmap.config == config) {
                        return if (width == bit.bitmap.width && height == bit.bitmap.height) {
                            bit.bitmap
                        } else {
                            Bitmap.createScaledBitmap(bit.bitmap, width, height, true)
                        }
                    }
                }
                // The drawable's bounds are saved here and restored after drawing, so rendering at
                // intrinsic size does not change them for other users.
                val rect = drawable.getBounds()
                val left = rect.left
                val top = rect.top
                val right = rect.right
                val bottom = rect.bottom

                bitmap = Bitmap.createBitmap(width, height, config)
                drawable.setBounds(0, 0, width, height)
                drawable.draw(Canvas(bitmap))
                drawable.setBounds(left, top, right, bottom)
            } else {
                bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
                )
            }

            return bitmap
        }
    }

}
