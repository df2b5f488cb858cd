/*
 * Shows a plain message as a short Toast or a long Snackbar; openUrl uses showToast to report
 * launch failures.
 */
package com.selvoro.globovendassdk.presenter.scene

import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar

fun showToast(context: Context, message: String) = Toast.makeText(
    context,
    message,
    Toast.LENGTH_SHORT
).show()

fun showSnackbar(view: View, message: String) = Snackbar.make(
    view,
    message,
    Snackbar.LENGTH_LONG
).show()
