/*
 * Handles an image load result: success sets the shared loaded flag, while failure parks the same
 * views, URL and flag on the media view.
 */
package com.urbanairship.android.layout.view

import android.widget.ImageView
import images.ImageLoader
import kotlin.jvm.internal.Ref

internal class MediaLoadCallback(
    private val imageView: ImageView,
    private val mediaView: MediaView,
    private val url: String,
    private val loaded: Ref.BooleanRef
) : ImageLoader.Callback {

    override fun onComplete(success: Boolean) {
        if (success) {
            // The flag is a shared reference, so holders of the same object see this change.
            loaded.element = true
        } else {
            mediaView.pendingImage = PendingMediaImage(imageView, mediaView, url, loaded)
        }
    }
}
