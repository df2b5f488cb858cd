/*
 * Draws images in a consistent way across the app, either from a bundled drawable or from a URL.
 * URL images are loaded through Glide, which caches them on disk and can crop them to a circle. An
 * optional placeholder drawable is shown while the image loads or when it fails to load, and it
 * also fixes the size the image is decoded at. In previews only a local drawable is shown, because
 * Glide does not load there.
 */
package com.selvoro.cartolafc.ui.theme

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.core.content.ContextCompat
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Passes every argument straight to Image, with the drawable resolved by painterResource, so
 * callers get the same defaults as the URL variant.
 */
@Composable
fun ElravexImage(
  @DrawableRes resourceId: Int,
  contentDescription: String?,
  modifier: Modifier = Modifier,
  contentScale: ContentScale = ContentScale.Fit,
  alignment: Alignment = Alignment.Center,
  colorFilter: ColorFilter? = null,
  alpha: Float = 1.0f,
) {
  Image(
    painter = painterResource(resourceId),
    contentDescription = contentDescription,
    modifier = modifier,
    alignment = alignment,
    contentScale = contentScale,
    alpha = alpha,
    colorFilter = colorFilter
  )
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ElravexImageFromUrl(
  url: String,
  contentDescription: String?,
  modifier: Modifier = Modifier,
  circleTransform: Boolean = false,
  @DrawableRes placeholderResId: Int? = null,
  contentScale: ContentScale = ContentScale.Fit,
  colorFilter: ColorFilter? = null,
  alpha: Float = 1.0f,
  alignment: Alignment = Alignment.Center,
) {
  // Glide does not load in previews, so a local drawable is shown instead
  if (LocalInspectionMode.current) {
    // Uses the caller's placeholder, or the app logo when none was given, so the preview still
    // shows an image of a plausible shape.
    Image(
      painter = painterResource(placeholderResId ?: R.drawable.img_logo_elravex_symbol),
      contentDescription = contentDescription,
      modifier = modifier,
      alignment = alignment,
      contentScale = contentScale,
      alpha = alpha,
      colorFilter = colorFilter,
    )
    // Returns early so that no Glide request is built while in inspection mode.
    return
  }
  // Resolves the placeholder to a Drawable only to read its intrinsic pixel size. It stays null
  // when no placeholder is given.
  val placeholderDrawable =
    placeholderResId?.let {
      ContextCompat.getDrawable(LocalContext.current, it)
    }
  // The same placeholder is used for both loading and failure, so a broken URL looks like an image
  // that is still loading. With a placeholder, override decodes the image at that drawable's
  // intrinsic width and height, and circleCrop is then applied to that size. Without one, Glide
  // picks the size.
  GlideImage(
    model = url,
    contentDescription = contentDescription,
    modifier = modifier,
    alignment = alignment,
    contentScale = contentScale,
    alpha = alpha,
    colorFilter = colorFilter,
    loading = placeholderResId?.let { placeholder(it) },
    failure = placeholderResId?.let { placeholder(it) },
    requestBuilderTransform = {
      var builder = it.diskCacheStrategy(DiskCacheStrategy.ALL)
      placeholderDrawable?.let { drawable ->
        builder = builder.override(drawable.intrinsicWidth, drawable.intrinsicHeight)
      }
      if (circleTransform)
        builder = builder.circleCrop()
      builder
    },
  )
}
