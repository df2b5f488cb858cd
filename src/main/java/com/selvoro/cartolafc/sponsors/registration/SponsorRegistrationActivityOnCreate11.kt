/*
 * Helpers the registration screen uses to show a one-off failure snackbar and to route regulation
 * and home clicks.
 */
package com.selvoro.cartolafc.sponsors.registration

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Shows the pending message, if any, as a long snackbar and then clears it. */
internal fun showSnackbar(scaffoldState: ScaffoldState, message: MutableState<String?>) {
    message.value?.let {
        CoroutineScope(Dispatchers.Main).launch {
            scaffoldState.snackbarHostState.showSnackbar(it, duration = SnackbarDuration.Long)
        }
        // The message is cleared as soon as the launch is queued, before the snackbar appears, so
        // a recomposition does not launch it twice.
        message.value = null
    }
}

internal fun SponsorRegistrationActivity.onClickRegulation(url: String) {
    preferences.openRegulation(this, url)
}

internal fun SponsorRegistrationActivity.onClickHome() {
    onBackPressed()
}
