/*
 * Contract for a screen that supplies the view snackbars attach to and the id they anchor to.
 */
package com.selvoro.cartolafc.error.view

import android.view.View

interface SnackBarActivity {
    fun getSnackbarContainer(): View
    fun getAnchorId(): Int
}
