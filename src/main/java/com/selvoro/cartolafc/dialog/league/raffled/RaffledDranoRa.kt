/*
 * Shows the league-raffled layout. Its only orange button dismisses the dialog, and no callback is
 * exposed to callers.
 */
package com.selvoro.cartolafc.dialog.league.raffled

import android.content.Context
import android.view.View

import com.selvoro.cartolafc.coreview.R
import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton
import com.selvoro.cartolafc.dialog.TransparentBGDialog

class RaffledDranoRa(context: Context) : TransparentBGDialog(context) {
    override fun getLayoutId(): Int {
        return R.layout.dialog_league_raffled
    }

    override fun onCreateView(dialogLayout: View) {
        // Tapping the OK button closes the dialog and does nothing else.
        dialogLayout.findViewById<DefaultOrangeButton>(R.id.dialogLeagueRaffledButtonOk).run {
            setOnClickListener {
                dismiss()
            }
        }
    }
}
