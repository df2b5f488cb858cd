/*
 * Keeps the toolbar flat (elevation 0) while the app bar sits at offset 0, and lifts it to
 * elevation 4 as soon as it scrolls.
 */
package com.selvoro.cartolafc.friends.comparison

import com.google.android.material.appbar.AppBarLayout

class AppBarOffsetListener(private val activity: FriendComparisonActivity) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appbar: AppBarLayout?, verticalOffset: Int) {
        activity.view.toolbar.elevation = if (verticalOffset == 0) 0F else 4F
    }

}
