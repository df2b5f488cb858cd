/*
 * When the favorite snackbar is dismissed, clears the favorite presenter's observable value to
 * null after the default handling.
 */
package com.selvoro.cartolafc.melvivo.view

import com.google.android.material.snackbar.Snackbar

class FavoriteSnackbarCallback(private val activity: AthleteActivity): Snackbar.Callback() {
    override fun onDismissed(snackbar: Snackbar?, event: Int) {
        super.onDismissed(snackbar, event)
        activity.favoritePresenter.value.observable.value = null
    }
}
