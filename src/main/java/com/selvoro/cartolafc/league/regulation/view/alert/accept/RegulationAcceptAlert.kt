/*
 * Shows a dialog with a regulation's title and inscription identifier that cannot be cancelled.
 * Accept and reject taps go to the listener, and the read-all link opens the view model's url
 * through a navigator injected with Koin.
 */
package com.selvoro.cartolafc.league.regulation.view.alert.accept

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton
import com.selvoro.cartolafc.coreview.view.button.DefaultRedButton
import com.selvoro.cartolafc.league.R
import com.selvoro.cartolafc.league.regulation.RegulationNavigator

import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class RegulationAcceptAlert(
    private val regulationAcceptViewModel: RegulationAcceptViewModel,
    context: Context,
    private val listener: RegulationAcceptAlertListener
) : AlertDialog(context), KoinComponent {

    init {
        // The two buttons and the read-all link are wired only if the layout has them; title and
        // identification are looked up without that null check.
        setView(
            LayoutInflater.from(context).inflate(R.layout.league_regulation_dialog, null, false).apply {
                findViewById<DefaultGreenButton>(R.id.acceptButton)?.also { setAcceptButton(it) }
                findViewById<DefaultRedButton>(R.id.rejectButton)?.also { setRejectButton(it) }
                findViewById<AppCompatTextView>(R.id.readAll)?.also { setReadAllButton(it) }
                findViewById<AppCompatTextView>(R.id.title).apply {
                    text = regulationAcceptViewModel.title
                    // The content description repeats the text, so accessibility services read the
                    // same title.
                    contentDescription = regulationAcceptViewModel.title
                }
                findViewById<AppCompatTextView>(R.id.identification).apply {
                    text = regulationAcceptViewModel.inscriptionIdentifier
                    contentDescription = regulationAcceptViewModel.inscriptionIdentifier
                }
            }
        )
        // Removes the default dialog background, so only the inflated layout's own drawing shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and taps outside cannot close the dialog, so closing it is left to the code
        // that reacts to the buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun setReadAllButton(readAll: AppCompatTextView) {
        readAll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Koin resolves the navigator lazily inside the click handler, when the link is
                // tapped, and not when the dialog is built.
                val regulationNavigator: RegulationNavigator by inject()
                regulationNavigator.navigateToUrl(regulationAcceptViewModel.url, context)
            }
        })
    }

    private fun setAcceptButton(acceptButton: DefaultGreenButton) {
        acceptButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The alert does not dismiss itself; what follows an accept is up to the listener.
                listener.onAcceptClicked()
            }
        })
    }

    private fun setRejectButton(rejectButton: DefaultRedButton) {
        rejectButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener.onRejectClicked()
            }
        })
    }

}
