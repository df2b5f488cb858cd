package com.selvoro.cartolafc.dashboard.alvolin.view

import androidx.annotation.DrawableRes

/**
 * Card data for one express contest; the placeholder can be overridden per item.
 */
internal data class ItemExpressContestViewModel(
    val name: String,
    val crestUrl: String,
    val url: String,
    // Drawable shown while the crest image is not loaded
    @DrawableRes val placeholderResId: Int = 2131231798
)
