/*
 * Handles the next button. It disables the button at once, then calls the host's showError, either
 * directly or, when an unselected league has the president flag, only after the dialog is
 * confirmed. Cancelling re-enables the button; confirming leaves it disabled.
 */
package com.selvoro.cartolafc.downgrade.view.lordetia

import android.view.View
import app.dialog2.ConfirmDialog

class NextButtonClickListener(private val fragment: DowngradeClassicLeaguesFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.nextButton.isEnabled = false
        // Leaving a league flagged for the president needs confirmation first
        val unselectedHasPresident = fragment.adapter.items.any { item -> !item.isSelected && item.league.showPresidentFlag }
        if (unselectedHasPresident) {
            val dialog = ConfirmDialog(fragment.context)
            dialog.onPositive = { fragment.host?.showError() }
            dialog.onNegative = { fragment.nextButton.isEnabled = true }
            dialog.show()
        } else {
            fragment.host?.showError()
        }
    }
}
