/*
 * Renders a list of contests as one lazy-list item by passing the list and the click callback
 * unchanged to AlvoLinTrackLayout.
 */
package com.selvoro.cartolafc.dashboard

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.dashboard.alvolin.view.AlvoLinTrackLayout
import com.selvoro.cartolafc.dashboard.alvolin.view.ItemExpressContestViewModel
import androidx.compose.foundation.lazy.LazyItemScope

internal class AlvoLinItemContent(
    private val contests: List<ItemExpressContestViewModel>,
    private val onClick: (ItemExpressContestViewModel) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Order and an empty list are left to AlvoLinTrackLayout, since nothing here filters or
        // sorts the items.
        AlvoLinTrackLayout(
            items = contests,
            onClick = onClick
        )
    }
}
