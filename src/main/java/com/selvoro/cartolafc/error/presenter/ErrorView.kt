/*
 * Display contract the error presenter drives; every title, message and image is passed as a
 * resource id.
 */
package com.selvoro.cartolafc.error.presenter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface ErrorView {
    fun showSnackbar(@StringRes messageResId: Int)
    fun showErrorView(@StringRes titleResId: Int, @StringRes messageResId: Int, @DrawableRes imageResId: Int)
    fun hideErrorView()
    fun showDialogFullStadium()
}
