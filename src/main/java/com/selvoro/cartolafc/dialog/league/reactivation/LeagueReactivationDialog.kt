/*
 * Offers a choice between two radio options and reports it as a Boolean when the user confirms.
 * onCreateView fills the title, description and button labels with hard-coded text, sets the
 * illustration, and wires each view only if it is found. Changing the radio selection enables the
 * green confirm button. On confirm, getCaptainFlag maps the checked radio id to a Boolean, which
 * is passed to the callback registered through setConfirmListener, and the dialog is then
 * dismissed. Cancel only dismisses the dialog.
 */
package com.selvoro.cartolafc.dialog.league.reactivation

import android.content.Context
import android.view.View
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.selvoro.cartolafc.coreview.R
import com.selvoro.cartolafc.coreview.view.button.CustomButton
import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton
import com.selvoro.cartolafc.dialog.TransparentBGDialog

class LeagueReactivationDialog(context: Context) : TransparentBGDialog(context) {

    /**
     * Receives true only when withoutCaptainRadioButton is the checked option.
     */
    private var onConfirm: ((scoreCaptainCounts: Boolean) -> Unit)? = null

    /**
     * apply returns this dialog, so the setter can be chained.
     */
    fun setConfirmListener(onConfirm: (scoreCaptainCounts: Boolean) -> Unit) =
        apply { this.onConfirm = onConfirm }

    override fun getLayoutId() = R.layout.league_reactivation_dialog

    override fun onCreateView(dialogLayout: View) {
        dialogLayout.findViewById<AppCompatTextView>(R.id.title)?.run { setTitle(this) }
        dialogLayout.findViewById<AppCompatTextView>(R.id.description)?.run { setDescription(this) }
        dialogLayout.findViewById<DefaultGreenButton>(R.id.confirmButton)
            ?.run { setConfirmButton(this, dialogLayout) }
        dialogLayout.findViewById<DefaultWhiteButton>(R.id.cancelButton)
            ?.run { setCancelButton(this) }

        dialogLayout.findViewById<RadioGroup>(R.id.withoutCaptainRadioGroup)
            ?.run {
                // Any change in selection enables the confirm button. Nothing here disables it
                // again, so it stays enabled once a choice has been made.
                setOnCheckedChangeListener { _, _ ->
                    dialogLayout.findViewById<DefaultGreenButton>(R.id.confirmButton).run {
                        isEnabled = true
                    }

                }
            }

        dialogLayout.findViewById<AppCompatImageView>(R.id.illustration)
            ?.run { setImageResource(R.drawable.ic_captainless_dialog) }
    }

    private fun setTitle(title: AppCompatTextView) {
        with(title) { text = "Liga sem capit\u00e3o" }
    }

    private fun setDescription(descriptionTextView: AppCompatTextView) {
        descriptionTextView.text = "Sua liga pode ser reativada contando ou n\u00e3o os pontos em dobro do capit\u00e3o. Esta opc\u00e3o n\u00e3o poder\u00e1 ser alterada. O que gostaria de fazer?"
    }

    private fun setConfirmButton(confirmButton: CustomButton, dialogLayout: View) {
        confirmButton.apply {
            text = "Confirmar e reativar"
            setOnClickListener {
                (dialogLayout.findViewById(R.id.withoutCaptainRadioGroup) as RadioGroup)
                    .checkedRadioButtonId.getCaptainFlag().apply {
                        onConfirm?.invoke(this)
                        dismiss()
                    }
            }
        }
    }

    private fun setCancelButton(cancelButton: CustomButton) {
        cancelButton.apply {
            text = "Cancelar"
            setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Maps a radio button id to the flag. withoutCaptainRadioButton gives true and
     * withCaptainRadioButton gives false. Any other id, such as -1 when nothing in the group is
     * checked, also gives false.
     */
    private fun Int.getCaptainFlag() = when (this) {
        R.id.withoutCaptainRadioButton -> true
        R.id.withCaptainRadioButton -> false
        else -> false
    }
}
