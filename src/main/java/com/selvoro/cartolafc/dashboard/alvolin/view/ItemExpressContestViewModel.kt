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
    @DrawableRes val placeholderResId: Int = R.drawable.ic_express_contest_crest_placeholder
)
