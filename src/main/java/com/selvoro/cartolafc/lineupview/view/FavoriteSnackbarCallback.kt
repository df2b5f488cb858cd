/*
 * Clears the value of the fragment's favoritePresenter observable on every snackbar dismissal,
 * whatever the dismiss event, after the base callback runs.
 */
package com.selvoro.cartolafc.lineupview.view

import com.google.android.material.snackbar.Snackbar

internal class FavoriteSnackbarCallback(
    private val fragment: LineUpFragment
) : Snackbar.Callback() {

    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        super.onDismissed(transientBottomBar, event)
        fragment.favoritePresenter.observable.value = null
    }
}
