package com.selvoro.cartolafc.dashboard.matches.view

import androidx.compose.runtime.Composable

// Shows the matches layout with all of its default arguments.
internal val matchesLayoutContent: @Composable () -> Unit = {
    MatchesLayout()
}
