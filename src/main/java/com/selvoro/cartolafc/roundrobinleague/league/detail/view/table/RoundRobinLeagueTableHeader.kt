package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview
@Composable
fun RoundRobinLeagueTableHeader() {
    // ElravexTheme supplies the MaterialTheme colors the layout reads.
    ElravexTheme {
        RoundRobinLeagueTableHeaderLayout()
    }
}
