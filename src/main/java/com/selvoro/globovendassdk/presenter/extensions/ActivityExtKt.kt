/*
 * Shows a modal AlertDialog inflated from alert_view, with the title and body taken from an
 * Information and a single labelled button.
 */
package com.selvoro.globovendassdk.presenter.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.selvoro.globovendassdk.R
import com.selvoro.globovendassdk.domain.remote.model.form.Information

import kotlin.jvm.internal.Ref

fun Context.alertInfo(
    information: Information,
    label: String = "FECHAR",
    click: (View) -> Unit = {}
) {
    val builder = AlertDialog.Builder(this)

    // Holds the dialog in a mutable box so that the button listener, which is created before the
    // dialog exists, can dismiss it later. The box stays null until create() runs below.
    val dialog = Ref.ObjectRef<AlertDialog>()
    val view = LayoutInflater.from(builder.context).inflate(
        R.layout.alert_view, null
    )
    val titleTextView = view.findViewById<TextView>(R.id.title)
    val bodyTextView = view.findViewById<TextView>(R.id.body)
    val confirmButton = view.findViewById<TextView>(R.id.cobaltCloseButton).apply {
        // The caller's click callback runs first, and only then does the dialog close.
        setOnClickListener {
            click(it)
            dialog.element?.dismiss()
        }
    }

    titleTextView.text = information.title
    bodyTextView.text = information.body
    confirmButton.text = label

    builder.setView(view)
    dialog.element = builder.create()

    dialog.element?.show()
}
