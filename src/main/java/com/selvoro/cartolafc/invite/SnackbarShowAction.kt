/*
 * Suspends while a short snackbar shows the activity's string for the stored resource id, so it
 * must run inside a coroutine, as SnackbarLaunchAction arranges.
 */
package com.selvoro.cartolafc.invite

import androidx.compose.material.ScaffoldState
import com.selvoro.cartolafc.ui.theme.snackbar.shortDuration

class SnackbarShowAction(
    private val scaffoldState: ScaffoldState,
    private val activity: InviteActivity,
    private val snackbarMessageResId: Int
) {
    suspend operator fun invoke() {
        scaffoldState.snackbarHostState.showSnackbar(
            message = activity.getString(snackbarMessageResId),
            duration = shortDuration
        )
    }
}
