/*
 * Shows a dialog about a friends limit. It has a confirm button that runs an optional caller
 * callback and then closes the dialog, and a second button that just closes it. Callers chain
 * setListener after construction. onCreateView receives the inflated layout and fills in the
 * description text and wires both buttons.
 */
package com.selvoro.cartolafc.dialog.friends

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.selvoro.cartolafc.coreview.R
import com.selvoro.cartolafc.coreview.view.button.CustomButton
import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton
import com.selvoro.cartolafc.dialog.TransparentBGDialog

class FreeFriendsLimitDialog(context: Context) : TransparentBGDialog(context) {

    private var onClick: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_friends_limit

    /**
     * Returns the dialog for chaining; calling it again replaces the earlier callback.
     */
    fun setListener(onClick: () -> Unit): FreeFriendsLimitDialog {
        this.onClick = onClick
        return this
    }

    override fun onCreateView(dialogLayout: View) {
        // Each lookup goes through ?.apply, so a view absent from the layout is skipped instead of
        // throwing.
        dialogLayout.findViewById<AppCompatTextView>(R.id.dialogFriendsLimitDescription)?.apply {
            setDescription(this)
        }

        dialogLayout.findViewById<DefaultOrangeButton>(R.id.dialogFriendsLimitButtonOk)?.apply {
            setConfirmButton(this, dialogLayout)
        }

        dialogLayout.findViewById<DefaultWhiteButton>(R.id.dialogFriendsLimitButtonMore)?.apply {
            setCancelButton(this)
        }
    }

    private fun setDescription(descriptionTextView: AppCompatTextView) {
        descriptionTextView.text = context.resources.getString(R.string.dialog_cannot_follow_friend_description_become_pro)
    }

    private fun setCancelButton(cancelButton: CustomButton) {
        cancelButton.setOnClickListener { dismiss() }
    }

    private fun setConfirmButton(actionButton: CustomButton, dialogLayout: View) {
        actionButton.text = context.resources.getString(R.string.dialog_cannot_follow_friend_button_become_pro)
        // The callback runs before dismiss and is skipped when setListener was never called.
        actionButton.setOnClickListener {
            onClick?.invoke()
            dismiss()
        }
    }
}
