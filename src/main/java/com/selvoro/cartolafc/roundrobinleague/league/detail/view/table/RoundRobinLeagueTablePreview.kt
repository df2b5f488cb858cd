/*
 * Shows RoundRobinLeagueTableLayout in the IDE preview, wrapped in ElravexTheme and fed by
 * tableViewModel, with no-op row-click and swipe callbacks so interaction has no effect.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview
@Composable
internal fun RoundRobinLeagueTablePreview() {
    ElravexTheme {
        RoundRobinLeagueTableLayout(
            tableViewModel = tableViewModel,
            onClickTableRow = RoundRobinLeagueTableNoOpIntLambda,
            onSwipeFinished = RoundRobinLeagueTableNoOpBooleanLambda,
        )
    }
}
