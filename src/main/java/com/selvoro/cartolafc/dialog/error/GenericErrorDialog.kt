/*
 * Builds an error dialog from the dialog_generic_error layout and first checks that five child
 * views are present, throwing at construction if any is missing. The green button runs
 * onClickTryAgain and then dismisses the dialog; the white button only dismisses it.
 */
package com.selvoro.cartolafc.dialog.error

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.async.BaseDialog
import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton

class GenericErrorDialog(context: Context) : BaseDialog(context) {

    /**
     * Read when the button is clicked, not when the listener is attached, so a caller can assign
     * it after construction; it stays a no-op until then.
     */
    var onClickTryAgain: () -> Unit

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_generic_error, null, false)

        // Fails on the first required child view that the layout does not contain
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val whiteButton = ViewBindings.findChildViewById<DefaultWhiteButton>(view, R.id.dialog_button_white)
            ?: throw missingView(R.id.dialog_button_white)
        val greenButton = ViewBindings.findChildViewById<DefaultGreenButton>(view, R.id.dialog_button_try_again)
            ?: throw missingView(R.id.dialog_button_try_again)
        // These lookups keep no result; they only make a layout without the description, icon or
        // title fail here rather than later.
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.dialog_text_description)
            ?: throw missingView(R.id.dialog_text_description)
        ViewBindings.findChildViewById<ImageView>(view, R.id.dialog_icon)
            ?: throw missingView(R.id.dialog_icon)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.dialog_text_title)
            ?: throw missingView(R.id.dialog_text_title)
        // The layout root must be a LinearLayoutCompat, otherwise this cast throws
        // ClassCastException.
        val root = view as LinearLayoutCompat

        onClickTryAgain = {}
        setView(root)

        greenButton.setOnClickListener {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            onClickTryAgain.invoke()
            dismiss()
        }
        whiteButton.setOnClickListener {
            dismiss()
        }
    }
}
