/*
 * Builds a dialog for an exclusive item by inflating its layout and confirming five child views in
 * a fixed order: white button, description, icon, know-more button, then title. After that it sets
 * the layout as the view and attaches click listeners that receive this dialog. The run block
 * returns the first missing id, or null once all views are found. A missing view ends construction
 * with a NullPointerException naming that view's resource.
 */
package com.selvoro.cartolafc.dialog.customization

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.async.BaseDialog
import br.com.ralratro.cartolafc.sponsor.leave.SponsorClickListener
import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton

class SelectedPROExclusiveItemDialog(context: Context) : BaseDialog(context) {

    companion object {
        const val defaultFlags = 0
    }

    /**
     * No-op by default; nothing in this class calls it directly.
     */
    var onClickKnowMore: () -> Unit = {}

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.dialog_selected_pro_exclusive_item, null, false)

        // Every required child view must be present; yields the id of the first missing one
        val missingId = run {
            val cancelButtonView = ViewBindings.findChildViewById(layout, R.id.dialog_button_white) as DefaultWhiteButton?
                ?: return@run R.id.dialog_button_white
            // Description, icon and title are looked up only to confirm they exist; their
            // references are discarded.
            ViewBindings.findChildViewById(layout, R.id.dialog_text_description) as AppCompatTextView? ?: return@run R.id.dialog_text_description
            ViewBindings.findChildViewById(layout, R.id.dialog_icon) as ImageView? ?: return@run R.id.dialog_icon
            val knowMoreButtonView = ViewBindings.findChildViewById(layout, R.id.dialog_button_know_more) as DefaultOrangeButton?
                ?: return@run R.id.dialog_button_know_more
            ViewBindings.findChildViewById(layout, R.id.dialog_text_title) as AppCompatTextView? ?: return@run R.id.dialog_text_title

            // The cast assumes the inflated root is a LinearLayoutCompat; any other root type
            // fails here with a ClassCastException before any listener is attached.
            setView(layout as LinearLayoutCompat)

            knowMoreButtonView.setOnClickListener(ExclusiveItemClickListener(this))
            cancelButtonView.setOnClickListener(SponsorClickListener(this, 2))
            null
        }

        if (missingId != null) {
            val resourceName = layout.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
