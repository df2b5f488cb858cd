package com.selvoro.cartolafc.lineupview.view

import androidx.compose.runtime.Composable

// Renders LineUpLayout with all of its default arguments.
val lineUpLayoutComposable: @Composable () -> Unit = {
    LineUpLayout()
}
