/*
 * Holds one composable lambda, built once with the object, that draws MissionStartedDialog with no
 * arguments.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsMissionStartedDialogKt {
    @JvmField
    val missionStartedDialogContent: @Composable () -> Unit = {
        MissionStartedDialog()
    }
}
