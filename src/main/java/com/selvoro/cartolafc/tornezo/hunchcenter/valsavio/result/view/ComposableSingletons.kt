package com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.result.view

import androidx.compose.runtime.Composable

/**
 * A single shared composable lambda that renders TornezoResultLayout.
 */
internal val TornezoResultLambda = @Composable {
    TornezoResultLayout()
}
