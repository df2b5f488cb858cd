/*
 * Renders one lazy-list item of express highlights: the list and click callback captured at
 * construction go unchanged to ExpressHighlightLayout, which does all the drawing and reports a
 * click with an item model.
 */
package com.selvoro.cartolafc.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.dashboard.expresshighlight.view.ExpressHighlightLayout
import com.selvoro.cartolafc.dashboard.expresshighlight.view.ItemExpressHighlightViewModel

internal class ExpressHighlightContent(
    private val items: List<ItemExpressHighlightViewModel>,
    private val onClickExpressHighlight: (ItemExpressHighlightViewModel) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ExpressHighlightLayout(items = items, onClick = onClickExpressHighlight)
    }
}
