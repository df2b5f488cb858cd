/*
 * On dismissal, runs the default snackbar handling and then sets the add-and-remove controller's
 * observable value to null, clearing what it held.
 */
package com.selvoro.cartolafc.market.starter.view

import com.google.android.material.snackbar.Snackbar

internal class FavoriteSnackbarCallback(private val activity: StarterMarketActivity) : Snackbar.Callback() {

    override fun onDismissed(snackbar: Snackbar?, event: Int) {
        super.onDismissed(snackbar, event)
        activity.addAndRemoveController.value.observable.value = null
    }
}
