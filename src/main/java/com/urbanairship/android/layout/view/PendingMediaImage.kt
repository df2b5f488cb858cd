/*
 * Bundles what a failed image load keeps: both views, the URL and the loaded flag.
 */
package com.urbanairship.android.layout.view

import android.widget.ImageView
import kotlin.jvm.internal.Ref

internal class PendingMediaImage(
    val imageView: ImageView,
    val mediaView: MediaView,
    val url: String,
    val loaded: Ref.BooleanRef
)
