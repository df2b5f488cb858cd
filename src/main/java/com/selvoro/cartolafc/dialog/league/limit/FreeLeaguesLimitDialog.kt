/*
 * Shows a dialog built from the shared leagues-limit layout, with its description and orange
 * button filled from the become_pro strings. onCreateView looks up the description text, the
 * orange confirm button and the white cancel button, and wires each one only if it is found, so a
 * layout without one of them just skips it. The caller registers an optional click callback
 * through setListener before showing the dialog. The confirm button runs that callback and then
 * closes the dialog, while the cancel button only closes it.
 */
package com.selvoro.cartolafc.dialog.league.limit

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.selvoro.cartolafc.coreview.R
import com.selvoro.cartolafc.coreview.view.button.CustomButton
import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton
import com.selvoro.cartolafc.dialog.TransparentBGDialog

class FreeLeaguesLimitDialog(context: Context) : TransparentBGDialog(context) {

    /**
     * Optional; while it is null, the confirm button only dismisses the dialog.
     */
    private var onClick: (() -> Unit)? = null

    /**
     * Returns this same dialog, so the call can be chained between construction and showing.
     */
    fun setListener(onClick: () -> Unit): FreeLeaguesLimitDialog {
        this.onClick = onClick
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_leagues_limit
    }

    override fun onCreateView(dialogLayout: View) {
        dialogLayout.findViewById<AppCompatTextView>(R.id.dialogLeaguesLimitDescription)?.run {
            setDescription(this)
        }

        dialogLayout.findViewById<DefaultOrangeButton>(R.id.dialogLeaguesLimitButtonOk)?.run {
            setConfirmButton(this, dialogLayout)
        }

        dialogLayout.findViewById<DefaultWhiteButton>(R.id.dialogLeaguesLimitButtonMore)?.run {
            setCancelButton(this)
        }
    }

    private fun setDescription(descriptionTextView: AppCompatTextView) {
        descriptionTextView.text = context.resources.getString(
            R.string.dialog_cannot_create_league_description_become_pro
        )
        // The content description is set to the same string, and screen readers announce it for
        // this view.
        descriptionTextView.contentDescription = context.resources.getString(
            R.string.dialog_cannot_create_league_description_become_pro
        )
    }

    private fun setCancelButton(cancelButton: CustomButton) {
        cancelButton.apply {
            this@apply.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun setConfirmButton(actionButton: CustomButton, dialogLayout: View) {
        actionButton.apply {
            this@apply.text = this@FreeLeaguesLimitDialog.context.resources.getString(
                R.string.dialog_cannot_create_league_button_become_pro
            )
            this@apply.contentDescription = this@FreeLeaguesLimitDialog.context.resources.getString(
                R.string.dialog_cannot_create_league_button_become_pro
            )
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            this@apply.setOnClickListener {
                onClick?.invoke()
                dismiss()
            }
        }
    }
}
