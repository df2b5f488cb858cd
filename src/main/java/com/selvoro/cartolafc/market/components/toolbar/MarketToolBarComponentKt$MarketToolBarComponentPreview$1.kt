/*
 * Renders the market toolbar inside AppTheme for tooling. It starts with an empty search text and
 * no-op callbacks; the trailing lambda fills onCalendarClicked.
 */
package com.selvoro.cartolafc.market.components.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.AppTheme

@Preview
@Composable
fun MarketToolBarComponentPreview() {
    AppTheme {
        MarketToolBarComponent(
            remember {
                mutableStateOf(
                    ""
                )
            }, {}, {}, {}, {}
        ) {

        }
    }
}
