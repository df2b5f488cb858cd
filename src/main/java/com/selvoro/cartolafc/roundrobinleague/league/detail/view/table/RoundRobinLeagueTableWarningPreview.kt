/*
 * Previews RoundRobinLeagueTableWarningLayout inside ElravexTheme; the layout takes no arguments,
 * so nothing needs stubbing.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview
@Composable
internal fun RoundRobinLeagueTableWarningPreview() {
    ElravexTheme {
        RoundRobinLeagueTableWarningLayout()
    }
}
