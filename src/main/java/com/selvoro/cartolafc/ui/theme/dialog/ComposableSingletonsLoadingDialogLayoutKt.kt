/*
 * Holds one composable lambda that draws LoadingDialogLayout with the fixed text "Loading...".
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsLoadingDialogLayoutKt {
    @JvmField
    val loadingDialogContent: @Composable () -> Unit = {
        LoadingDialogLayout("Loading...")
    }
}
