/*
 * Shows a dialog with the dialog_league_pro layout whose single button runs an optional callback
 * and then closes the dialog. setConfirmListener returns the dialog itself so the call can be
 * chained.
 */
package com.selvoro.cartolafc.dialog.league.sponsored

import android.content.Context
import android.view.View
import com.selvoro.cartolafc.coreview.R
import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton
import com.selvoro.cartolafc.dialog.TransparentBGDialog

class SponsoredDranoRa(context: Context): TransparentBGDialog(context) {

    private var onClick: Function0<Unit>? = null

    fun setConfirmListener(onClick: Function0<Unit>): SponsoredDranoRa {
        this.onClick = onClick
        return this
    }

    override fun getLayoutId() = R.layout.dialog_league_pro

    override fun onCreateView(dialogLayout: View) {
        dialogLayout.findViewById<DefaultOrangeButton>(R.id.dialogLeagueButton).setOnClickListener {
            // With no callback set, the button only dismisses; when one is set, it runs before
            // dismiss().
            onClick?.invoke()
            dismiss()
        }
    }
}
