/*
 * Shows a retry dialog for a regulation action and reports the user's choice to a listener. The
 * init block inflates the layout, wires each button it finds and clears the window background. Try
 * again calls the listener's accept or reject, picked by type, then dismisses. Cancel only
 * dismisses.
 */
package com.selvoro.cartolafc.league.regulation.view.alert.error

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton
import com.selvoro.cartolafc.league.R
import org.koin.standalone.KoinComponent

class RegulationErrorAlert(context: Context,
                           private val type: RegulationErrorAlertType,
                           private val listener: RegulationErrorAlertListener)
    : AlertDialog(context), KoinComponent {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.regulation_error_dialog, null, false)

        // Each button is optional: if its id is missing from the layout, that button gets no click
        // handler.
        view.findViewById<DefaultGreenButton>(R.id.tryAgainButton)?.run {
            setTryAgainButton(this)
        }

        view.findViewById<DefaultWhiteButton>(R.id.cancelButton)?.run {
            setCancelButton(this)
        }

        // Clears the window's default background so only the inflated view is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setView(view)
    }

    private fun setTryAgainButton(acceptButton: DefaultGreenButton) {
        acceptButton.setOnClickListener {
            tryAgainOnBackground()
        }
    }

    private fun tryAgainOnBackground() {
        tryAgain()
    }

    private fun tryAgain() {
        // Every type other than ACCEPTION retries the rejection.
        if (type == RegulationErrorAlertType.ACCEPTION) {
            acceptRegulation()
        } else {
            rejectRegulation()
        }
    }

    private fun acceptRegulation() {
        // The listener runs before dismiss, while the dialog is still showing.
        listener.accept()
        this.dismiss()
    }

    private fun rejectRegulation() {
        listener.reject()
        this.dismiss()
    }

    private fun setCancelButton(rejectButton: DefaultWhiteButton) {
        rejectButton.setOnClickListener {
            // Cancelling never notifies the listener.
            this.dismiss()
        }
    }

}
