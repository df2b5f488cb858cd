/*
 * Shows a snackbar for a string resource id to callers that cannot suspend: each call launches its
 * own coroutine on the main dispatcher, and that coroutine runs SnackbarShowAction.
 */
package com.selvoro.cartolafc.invite

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SnackbarLaunchAction(
    private val scaffoldState: ScaffoldState,
    private val activity: InviteActivity,
) : (Int) -> Unit {
    override fun invoke(snackbarMessageResId: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            SnackbarShowAction(scaffoldState, activity, snackbarMessageResId).invoke()
        }
    }
}
