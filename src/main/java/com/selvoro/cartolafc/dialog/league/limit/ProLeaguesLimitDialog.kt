/*
 * Shows the shared leagues-limit layout, with the description and the orange button text filled
 * from the already_pro strings. Views are wired only if they are found in the layout. The caller
 * registers an optional callback through setListener before the dialog is shown. The confirm
 * button runs that callback and then dismisses the dialog, while the white cancel button only
 * dismisses it. No content description is set on either view.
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

class ProLeaguesLimitDialog(context: Context) : TransparentBGDialog(context) {

    /**
     * Stays null until setListener is called; while it is null, the confirm button only dismisses
     * the dialog.
     */
    private var onClick: (() -> Unit)? = null

    /**
     * Returns the same instance, so the call can be chained.
     */
    fun setListener(onClick: () -> Unit): ProLeaguesLimitDialog {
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
            R.string.dialog_cannot_create_league_description_already_pro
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
            this@apply.text = this@ProLeaguesLimitDialog.context.resources.getString(
                R.string.dialog_cannot_create_league_button_already_pro
            )
            // onClick is invoked first, and the dialog is dismissed after it.
            this@apply.setOnClickListener {
                onClick?.invoke()
                dismiss()
            }
        }
    }
}
