/*
 * Loads remote images into ImageViews with Picasso. The shorter downloadImage overloads fill in
 * defaults and pass everything to the six-argument version, which builds a single request.
 * cancelDownload stops any request still pending for a view.
 */
package com.selvoro.cartolafc.common

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import kotlin.jvm.JvmStatic

object ImageLoader {

    /**
     * The same TransformCircle instance is created once and returned on every circleTransform()
     * call.
     */
    private val transformCircle: TransformCircle = TransformCircle()

    @JvmStatic
    fun circleTransform(): TransformCircle {
        return transformCircle
    }

    @JvmStatic
    fun downloadImage(
        path: String?,
        drawable: Drawable?,
        transformation: Transformation?,
        imageView: ImageView
    ) {
        // Default: no center crop, with the image resized to the placeholder's size.
        downloadImage(
            path,
            drawable,
            transformation,
            false,
            true,
            imageView
        )
    }

    @JvmStatic
    fun downloadImage(
        path: String?,
        drawable: Drawable?,
        imageView: ImageView
    ) {
        downloadImage(
            path,
            drawable,
            null as Transformation?,
            false,
            true,
            imageView
        )
    }

    @JvmStatic
    fun downloadImage(
        path: String?,
        drawable: Drawable?,
        appCompatImageView: AppCompatImageView,
        centerCrop: Boolean
    ) {
        // With centerCrop true, resize stays enabled, because Picasso's centerCrop needs a target
        // size and resize supplies it.
        downloadImage(path, drawable, null as Transformation?, centerCrop, true, appCompatImageView)
    }

    @JvmStatic
    fun downloadImage(
        path: String?,
        placeholder: Drawable?,
        transformation: Transformation?,
        centerCrop: Boolean,
        resize: Boolean,
        imageView: ImageView
    ) {
        // With a null placeholder the method does nothing at all: no request is made and the view
        // is left unchanged.
        if (placeholder != null) {
            // A null or empty path is passed as null, which makes Picasso skip the network request
            // and show only the placeholder.
            val requestCreator = Picasso.with(imageView.context).load(if (path != null && path.isNotEmpty()) path else null as String?)
                .placeholder(placeholder)
            if (resize) {
                // The target size comes from the placeholder's intrinsic size. For example, a
                // 48x48 placeholder makes the downloaded image decode at 48x48.
                requestCreator.resize(placeholder.intrinsicWidth, placeholder.intrinsicHeight)
            }
            if (transformation != null) {
                requestCreator.transform(transformation)
            }
            if (centerCrop) {
                 requestCreator.centerCrop()
            }
            requestCreator.into(imageView)
        }

    }

    /**
     * Cancels through the Picasso instance tied to the view's context, which is the same way
     * downloadImage starts its request.
     */
    @JvmStatic
    fun cancelDownload(appCompatImageView: AppCompatImageView) {
        Picasso.with(appCompatImageView.context).cancelRequest(appCompatImageView)
    }
}
