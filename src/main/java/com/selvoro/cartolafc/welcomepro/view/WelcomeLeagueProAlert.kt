/*
 * Shows a welcome dialog for the league PRO flow that the back key and outside touches cannot
 * close. Its orange continue button only forwards the tap to the listener passed in, because the
 * dialog never dismisses itself.
 */
package com.selvoro.cartolafc.welcomepro.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton
import com.selvoro.cartolafc.onboarding.R

class WelcomeLeagueProAlert(context: Context,
                            private val lister: WelcomeLeagueProtAlertListener) : AlertDialog(context) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_welcome_league_pro, null, false)
        view.findViewById<DefaultOrangeButton>(R.id.dialogLeagueButton)?.let {
            setContinueButton(it)
        }

        // The window background is made transparent so the inflated layout's own shape shows
        // instead of the default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setView(view)
    }

    private fun setContinueButton(dialogLeagueButton: DefaultOrangeButton) {
        dialogLeagueButton.setOnClickListener {
            lister.onContinueClick()
        }
    }
}
