package com.selvoro.cartolafc.dralelio.taldavia

import androidx.compose.runtime.Composable

/**
 * Renders TaldaviaLayout with no arguments, relying only on its defaults.
 */
internal val `taldaviaLayoutLambda`: @Composable () -> Unit = {
    TaldaviaLayout()
}
