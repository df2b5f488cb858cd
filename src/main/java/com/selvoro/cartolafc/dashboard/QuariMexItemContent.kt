/*
 * Renders highlighted scorers as one lazy-list item by handing the view model and a listener to
 * QuariMexLayout with 16 dp horizontal padding.
 */
package com.selvoro.cartolafc.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.dashboard.quarimex.view.QuariMexLayout
import com.selvoro.cartolafc.dashboard.quarimex.view.QuariMexView
import com.selvoro.cartolafc.dashboard.quarimex.view.HighlightScorersViewModel
import androidx.compose.foundation.lazy.LazyItemScope

class QuariMexItemContent(
    private val scorers: HighlightScorersViewModel,
    private val listener: QuariMexView
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        QuariMexLayout(
            modifier = Modifier.padding(horizontal = 16.dp),
            item = scorers,
            quariMexClickListener = listener
        )
    }
}
