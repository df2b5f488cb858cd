/*
 * Renders one touchpoint as a lazy-list item. The object holds a single view model and a callback,
 * and each composition draws BrasaVikTouchPointLayout with 16 dp horizontal padding.
 */
package com.selvoro.cartolafc.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.dashboard.prizedleaguetouchpoint.view.BrasaVikTouchPointLayout
import com.selvoro.cartolafc.dashboard.prizedleaguetouchpoint.view.BrasaVikTouchpointViewModel
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * The callback gets the whole view model, not a position, so callers tell touchpoints apart by the
 * model itself.
 */
class BrasaVikTouchpointItemContent(
    private val touchPoint: BrasaVikTouchpointViewModel,
    private val onClick: (BrasaVikTouchpointViewModel) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The card shows the touchPoint given to the constructor, and a click reports it.
        BrasaVikTouchPointLayout(
            modifier = Modifier.padding(horizontal = 16.dp),
            model = touchPoint,
            onClickButton = { onClick(touchPoint) }
        )
    }
}
