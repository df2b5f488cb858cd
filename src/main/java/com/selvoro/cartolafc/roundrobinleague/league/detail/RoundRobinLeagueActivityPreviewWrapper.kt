package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.runtime.Composable

import com.selvoro.cartolafc.ui.theme.ElravexTheme

private class RoundRobinLeagueActivityPreviewWrapper {

    @Composable operator fun invoke(activity: RoundRobinLeagueActivity) {
        // Same call as the preview content, but wrapped in ElravexTheme.
        ElravexTheme {
            with(activity) {
                RoundRobinLeagueActivityLayout()
            }
        }
    }
}
