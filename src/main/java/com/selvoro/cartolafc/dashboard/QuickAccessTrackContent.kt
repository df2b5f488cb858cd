/*
 * Renders one quick-access track as a lazy-list item, passing the track model and click listener
 * captured at construction straight to QuickAccessTrackLayout.
 */
package com.selvoro.cartolafc.dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvoro.cartolafc.dashboard.quickaccess.view.QuickAccessClickListener
import com.selvoro.cartolafc.dashboard.quickaccess.view.QuickAccessTrackLayout
import com.selvoro.cartolafc.dashboard.quickaccess.view.QuickAccessTrackViewModel

internal class QuickAccessTrackContent(
    private val track: QuickAccessTrackViewModel,
    private val quickAccessClickListener: QuickAccessClickListener
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // fillMaxWidth stretches the track across the list's width while wrapContentHeight lets
        // its height follow the content, so the row is only as tall as the track needs.
        QuickAccessTrackLayout(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            model = track,
            listener = quickAccessClickListener
        )
    }
}
