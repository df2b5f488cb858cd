/*
 * Two top-level helpers each show a short-duration message: one as a Snackbar anchored to a view,
 * the other as a Toast.
 */
package com.selvoro.globovendassdk.presenter

import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar

fun showSnackbar(root: View, message: String) {
    Snackbar.make(root, message, Snackbar.LENGTH_SHORT).show()
}

fun showToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
