/*
 * Shows the dialog_scouts layout with two buttons: the orange one just dismisses the dialog, and
 * the white one runs the callback given through the chainable setKnowMoreListener.
 */
package com.selvoro.cartolafc.dialog.scouts

import android.content.Context
import android.view.View
import com.selvoro.cartolafc.coreview.R
import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton
import com.selvoro.cartolafc.dialog.TransparentBGDialog

class ChangedScoutsDialog(context: Context): TransparentBGDialog(context) {

    private var onClick: Function0<Unit>? = null

    fun setKnowMoreListener(onClick: Function0<Unit>): ChangedScoutsDialog {
        this.onClick = onClick
        return this
    }

    override fun getLayoutId() = R.layout.dialog_scouts

    override fun onCreateView(dialogLayout: View) {
        dialogLayout.findViewById<DefaultOrangeButton>(R.id.dialogScoutButtonOk).setOnClickListener {
            dismiss()
        }
        // Unlike the orange button, this one leaves the dialog open after invoking the callback,
        // and does nothing when no callback was set.
        dialogLayout.findViewById<DefaultWhiteButton>(R.id.dialogScoutButtonMore).setOnClickListener {
            onClick?.invoke()
        }
    }
}
