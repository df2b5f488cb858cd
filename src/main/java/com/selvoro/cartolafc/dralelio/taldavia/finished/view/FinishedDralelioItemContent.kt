/*
 * Stores a composable lambda that renders FinishedDralelioItemLayout for use as item content.
 */
package com.selvoro.cartolafc.dralelio.taldavia.finished.view

import androidx.compose.runtime.Composable

internal val itemContent: @Composable () -> Unit = {
    FinishedDralelioItemLayout()
}
