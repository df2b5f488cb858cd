package com.selvoro.cartolafc.dralelio.taldavia

import androidx.compose.runtime.Composable
import com.google.accompanist.pager.ExperimentalPagerApi

/**
 * Renders TaldaviaLayout with no arguments, relying only on its defaults.
 */
@OptIn(ExperimentalPagerApi::class)
internal val `taldaviaLayoutLambda`: @Composable () -> Unit = {
    TaldaviaLayout()
}
