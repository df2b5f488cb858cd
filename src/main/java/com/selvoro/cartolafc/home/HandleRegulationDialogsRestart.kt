/*
 * Wraps the activity's HandleRegulationDialogs as a composable lambda, so it fits where a
 * @Composable () -> Unit is expected, sharing one dialog state.
 */
package com.selvoro.cartolafc.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class HandleRegulationDialogsRestart(private val activity: HomeActivity, private val state: MutableState<Any?>) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.HandleRegulationDialogs(state)
    }
}
