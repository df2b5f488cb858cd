/*
 * Renders one RenmeLio item as a lazy-list entry by handing the model and the click callback to
 * RenmeLioItemLayout with 16 dp horizontal padding.
 */
package com.selvoro.cartolafc.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.dashboard.renmelio.view.RenmeLioItem
import com.selvoro.cartolafc.dashboard.renmelio.view.RenmeLioItemLayout
import androidx.compose.foundation.lazy.LazyItemScope

class RenmeLioItemContent(
    private val item: RenmeLioItem,
    private val onClick: (Boolean) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        RenmeLioItemLayout(
            modifier = Modifier.padding(horizontal = 16.dp),
            model = item,
            onClick = onClick
        )
    }
}
