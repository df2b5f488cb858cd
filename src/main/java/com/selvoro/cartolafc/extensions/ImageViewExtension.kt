/*
 * Extensions that turn a drawable resource id into a placeholder and pass it, with this view, to
 * ImageLoader.downloadImage.
 */
package com.selvoro.cartolafc.extensions

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.selvoro.cartolafc.common.ImageLoader

fun ImageView.load(url: String, placeholderResId: Int) =
    ImageLoader.downloadImage(url, ContextCompat.getDrawable(context, placeholderResId), this)

/**
 * A null url is allowed here, and circleCrop decides whether to add ImageLoader.circleTransform()
 * or pass null.
 */
fun ImageView.loadImage(url: String?, placeholderResId: Int, circleCrop: Boolean = false) =
    ImageLoader.downloadImage(url, ContextCompat.getDrawable(context, placeholderResId), if (circleCrop) ImageLoader.circleTransform() else null, this)
