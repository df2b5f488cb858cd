/*
 * Offers to link a Facebook account in a transparent dialog. The blue button runs a callback set
 * through setAssociate, and the white button only dismisses. setAssociate returns the dialog
 * itself, so it can be chained before show.
 */
package com.selvoro.cartolafc.dialog.associate_facebook

import android.content.Context
import android.view.View
import com.selvoro.cartolafc.coreview.R
import com.selvoro.cartolafc.coreview.view.button.DefaultBlueButton
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton
import com.selvoro.cartolafc.dialog.TransparentBGDialog

class AssociateFacebookDialog(context: Context) : TransparentBGDialog(context) {

    /**
     * This initializer runs after the base constructor has already wired the buttons, which is
     * harmless because the listener reads the field only when clicked.
     */
    private var onClick: (() -> (Unit))? = null

    fun setAssociate(onClick: () -> Unit) = this.apply {
        this.onClick = onClick
    }

    override fun getLayoutId(): Int = R.layout.dialog_associate_facebook

    override fun onCreateView(dialogLayout: View) {
        dialogLayout.findViewById<DefaultBlueButton>(R.id.dialogSyncFacebookButton)
            .setOnClickListener {
                // The dialog stays open after this; with no callback set, the click does nothing.
                onClick?.invoke()
            }
        dialogLayout.findViewById<DefaultWhiteButton>(R.id.dialogSyncFacebookButtonClose)
            .setOnClickListener { dismiss() }
    }
}
