/*
 * Extension functions that load images into an ImageView with Glide, from URLs or resource ids,
 * with an optional circle crop, placeholder, cross-fade or SVG decoding. loadImage and
 * loadImageWithCircleCropTransformation start no request unless the context's isConnected() is
 * true. When a loadImage request fails, trySetImageOnError downloads the URL itself on a one-off
 * background thread. It then posts either the decoded bitmap, set through applyLoadedBitmap, or
 * the error callback back to the main thread.
 */
package com.selvoro.architecture.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref

fun ImageView.clearLoadedImage(context: Context?) {
    // A null context skips the request entirely and leaves the current
    // image.
    if (context == null) return

    // Uses the application context, the same one loadImage uses to start its requests.
    Glide.with(context.applicationContext).clear(this)
}

fun ImageView.loadImage(context: Context?, imageUrl: String?, onError: (e: Exception?) -> Unit = { }) {
    // A null context and a false isConnected() both return without touching the view.
    if (context?.isConnected() != true) return

    Glide.with(context.applicationContext).load(imageUrl).listener(object : RequestListener<Drawable> {
        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean = false

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            trySetImageOnError(imageUrl) {
                onError(e)
            }
            // Returning true tells Glide the failure is handled, so Glide sets no error drawable
            // and the direct download takes over.
            return true
        }
    }).into(this)
}

fun ImageView.loadImageWithCircleCropTransformation(context: Context?, imageUrl: String?) {
    if (context?.isConnected() != true) return

    val builder = Glide.with(context.applicationContext).load(imageUrl)

    builder.apply(RequestOptions.circleCropTransform()).into(this)
}

fun ImageView.renderPng(url: String? = null, resId: Int? = null, placeHolderId: Int? = null,
                        onReady: () -> Unit = {}, onFailed: () -> Unit = {}, transDuration: Int? = null){

    // Asks for a Drawable, so a URL and a resource id decode to the same type.
    val builder = Glide.with(context).`as`(Drawable::class.java)

    placeHolderId?.let {
        // The placeholder is also shown as the error image.
        builder.placeholder(placeHolderId)
                .error(placeHolderId)
    }

    transDuration?.let {
        val transitionOptions = DrawableTransitionOptions.withCrossFade(transDuration)
        builder.apply { transition(transitionOptions) }
    }

    // A non-null url takes precedence over resId.
    builder.load(url ?: resId)
            .listener(object: RequestListener<Drawable>{
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    onFailed()
                    // Returning false lets Glide go on as usual, so the error drawable is still
                    // applied after onFailed runs.
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    onReady()
                    return false
                }

            }).into(this)
}

fun ImageView.renderSvg(url: String, placeHolderId: Int? = null) {
    val transitionDuration = 300
    // PictureDrawable output depends on the SVG decoder and transcoder that SvgModule registers.
    val requestBuilder = Glide.with(this).`as`(PictureDrawable::class.java)
    val transitionOptions = DrawableTransitionOptions.withCrossFade(transitionDuration)
    requestBuilder.apply {
        transition(transitionOptions)
        listener(SvgRequestListener())
        load(url)
        into(this@renderSvg)
    }
}

// Fallback when Glide fails: downloads and decodes the bitmap directly on a background thread.
private fun ImageView.trySetImageOnError(url: String?, onError: (e: Exception) -> Unit) {
    // Each call makes a new executor. The shutdown() below still lets the queued download run, and
    // the thread ends after it.
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    // Carries the decoded bitmap from the worker thread to the callback posted to the main thread.
    val bitmap = Ref.ObjectRef<Bitmap?>()
    executor.execute {
        try {
            URL(url).openStream().use { inputStream ->
                bitmap.element = BitmapFactory.decodeStream(inputStream)
            }
            // Posted through the view's handler so that setImageBitmap runs on the UI thread.
            handler.post { applyLoadedBitmap(this@trySetImageOnError, bitmap) }
        } catch (e1: Exception) {
            e1.printStackTrace()
            // Posted to the main thread, like the success path.
            Handler(Looper.getMainLooper()).post { onError.invoke(e1) }
        }
    }
    executor.shutdown()
}

/**
 * decodeStream returns null for data it cannot decode, and setting a null bitmap clears the image.
 */
private fun applyLoadedBitmap(view: ImageView, ref: Ref.ObjectRef<Bitmap?>) = view.setImageBitmap(ref.element)
