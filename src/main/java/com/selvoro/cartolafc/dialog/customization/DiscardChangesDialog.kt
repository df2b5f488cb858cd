/*
 * Builds a dialog from an inflated layout, checks that five required child views exist, then sets
 * the layout as the dialog view and wires the save and discard buttons. The lookups run inside a
 * run block that returns the id of the first missing view, or null once everything is bound. A
 * non-null id is turned into its resource name and thrown as a NullPointerException, so
 * construction fails instead of yielding a half-built dialog.
 */
package com.selvoro.cartolafc.dialog.customization

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.async.BaseDialog
import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton

internal class DiscardChangesDialog(context: Context) : BaseDialog(context) {
    /**
     * Both callbacks default to no-ops, so an unset callback does nothing; nothing in this class
     * calls them directly.
     */
    var onClickSave: () -> Unit = {}
    var onClickDiscard: () -> Unit = {}

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.dialog_discard_changes, null, false)

        // Every required child view must be present; yields the id of the first missing one
        val missingId = run {
            val cancelButtonView = ViewBindings.findChildViewById<android.view.View>(layout, R.id.dialog_button_discard) as DefaultWhiteButton?
                ?: return@run R.id.dialog_button_discard
            val confirmButtonView = ViewBindings.findChildViewById<android.view.View>(layout, R.id.dialog_button_save) as DefaultGreenButton?
                ?: return@run R.id.dialog_button_save
            // Description, icon and title are looked up only to confirm they exist; their
            // references are not kept.
            ViewBindings.findChildViewById<android.view.View>(layout, R.id.dialog_text_description) as AppCompatTextView? ?: return@run R.id.dialog_text_description
            ViewBindings.findChildViewById<android.view.View>(layout, R.id.dialog_icon) as ImageView? ?: return@run R.id.dialog_icon
            ViewBindings.findChildViewById<android.view.View>(layout, R.id.dialog_text_title) as AppCompatTextView? ?: return@run R.id.dialog_text_title

            setView(layout as LinearLayoutCompat)

            confirmButtonView.setOnClickListener(DiscardDialogClickListener(this, 0))
            cancelButtonView.setOnClickListener(DialogOptionClickListener(this, 0))
            null
        }

        if (missingId != null) {
            val resourceName = layout.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
