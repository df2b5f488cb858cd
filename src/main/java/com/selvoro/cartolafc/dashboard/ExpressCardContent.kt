/*
 * Renders an express card with 16 dp horizontal padding through ExpressCardLayout, turning a click
 * on the card into a call of the URL callback via ExpressCardClickHandler.
 */
package com.selvoro.cartolafc.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.dashboard.express.view.ExpressCardLayout
import com.selvoro.cartolafc.dashboard.express.view.ExpressCardViewModel

// Dashboard list item showing an express card.
internal class ExpressCardContent(
    private val card: ExpressCardViewModel,
    private val onClickExpressCard: (String) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
    ) {
        ExpressCardLayout(
            modifier = Modifier.padding(horizontal = 16.dp),
            item = card,
            onClick = remember(onClickExpressCard, card) {
                // Remembered with both the callback and the card as keys, so a new handler is
                // built whenever either key changes and the click carries the current card's url.
                ExpressCardClickHandler(onClickExpressCard, card)
            },
        )
    }
}
