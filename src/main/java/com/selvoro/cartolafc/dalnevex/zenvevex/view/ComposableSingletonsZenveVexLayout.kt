package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.runtime.Composable

/**
 * Composable content that shows the super cards layout with its default arguments.
 */
internal val zenveVexLayoutContent: @Composable () -> Unit = {
    ZenveVexLayout()
}
