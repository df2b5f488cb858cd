package com.selvoro.cartolafc.error.view.xml

import android.view.View

/**
 * A screen that shows its errors' snackbars in a container of its own.
 */
interface ErrorView {
    fun getErrorContainer(): View
}
