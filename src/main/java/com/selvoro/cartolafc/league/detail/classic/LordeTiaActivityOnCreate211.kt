/*
 * Message handler that turns a string resource id into text through the activity and shows it as a
 * snackbar on the scaffold captured at creation.
 */
package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.material.ScaffoldState

internal class LordeTiaActivityOnCreate211(
    private val activity: LordeTiaActivity,
    private val scaffoldState: ScaffoldState
) : (Int) -> Unit {
    override fun invoke(messageRes: Int) {
        activity.showSnackbar(
            scaffoldState = scaffoldState,
            message = activity.getString(messageRes)
        )
    }
}
