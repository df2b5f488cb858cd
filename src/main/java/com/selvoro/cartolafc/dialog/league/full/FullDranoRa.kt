/*
 * Shows the dialog_league_full layout, whose orange OK button simply closes the dialog.
 */
package com.selvoro.cartolafc.dialog.league.full

import android.content.Context
import android.view.View
import com.selvoro.cartolafc.coreview.R
import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton
import com.selvoro.cartolafc.dialog.TransparentBGDialog

class FullDranoRa(context: Context) : TransparentBGDialog(context) {

    override fun getLayoutId(): Int = R.layout.dialog_league_full

    override fun onCreateView(dialogLayout: View) {
        // The lookup is not null-checked, so the layout must contain this button.
        dialogLayout.findViewById<DefaultOrangeButton>(R.id.dialogLeagueFullButtonOk).setOnClickListener {
            dismiss()
        }
    }
}
