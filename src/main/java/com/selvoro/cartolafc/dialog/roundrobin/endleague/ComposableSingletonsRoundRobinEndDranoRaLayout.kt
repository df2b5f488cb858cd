/*
 * Holds two reusable composable lambdas: one draws the close icon and the other renders
 * RoundRobinEndDranoRaLayout.
 */
package com.selvoro.cartolafc.dialog.roundrobin.endleague

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.selvoro.cartolafc.R

internal object ComposableSingletonsRoundRobinEndDranoRaLayoutKt {
    /**
     * Color.Unspecified leaves the drawable's own colors as drawn instead of tinting it.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.core_close_icon), contentDescription = "Fechar", tint = Color.Unspecified)
    }
    val `lambda-2`: @Composable () -> Unit = {
        RoundRobinEndDranoRaLayout()
    }
}
