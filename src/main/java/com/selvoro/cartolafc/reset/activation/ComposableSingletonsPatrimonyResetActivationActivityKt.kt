/*
 * Holds reusable composable lambdas as @JvmField fields, so Java code sees them as plain static
 * fields. One shows the app's snackbar host and the other draws a close icon.
 */
package com.selvoro.cartolafc.reset.activation

import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.selvoro.cartolafc.ui.theme.snackbar.ElravexSnackBarHost

object ComposableSingletonsPatrimonyResetActivationActivityKt {

    @JvmField
    val snackbarHost: @Composable (SnackbarHostState) -> Unit = { snackbarHostState: SnackbarHostState ->
        ElravexSnackBarHost(snackbarHostState)
    }

    /**
     * The contentDescription text is what accessibility services announce for the icon.
     */
    @JvmField
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.nav_close),
            contentDescription = "Fechar"
        )
    }
}
