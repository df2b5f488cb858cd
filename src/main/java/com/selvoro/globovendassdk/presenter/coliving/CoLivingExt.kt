/*
 * Builds and shows a dialog from a custom layout after a failed purchase of the named product. It
 * asks whether to send a notice to the given email once buying works again. Either button first
 * dismisses the dialog and then runs its callback.
 */
package com.selvoro.globovendassdk.presenter.coliving

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.selvoro.globovendassdk.R

internal fun Context.openAlert(
    email: String,
    productName: String,
    actionRight: () -> Unit,
    actionLeft: () -> Unit
) {

    val title = "Ops! Algo deu errado na compra do $productName"
    val description =
        "Por agora, n\u00e3o ser\u00e1 poss\u00edvel continuar com a compra. Deseja receber um aviso, no e-mail $email, quando voltar ao normal?"

    val inflater = LayoutInflater.from(this)
    // Inflated with no parent because the dialog attaches the view itself through setView.
    val contentAlertView = inflater.inflate(R.layout.alert_policy_agreement, null)

    val tvAlertAgreementTitle = contentAlertView.findViewById<TextView>(R.id.tv_alert_agreement_title)
    val tvAlertAgreementDescription = contentAlertView.findViewById<TextView>(R.id.tv_alert_agreement_description)
    val tvNegativeButton = contentAlertView.findViewById<TextView>(R.id.tv_negative_button)
    val tvPositiveButton = contentAlertView.findViewById<TextView>(R.id.tv_positive_button)

    tvAlertAgreementTitle.text = title
    tvAlertAgreementDescription.text = description

    val alertDialog = AlertDialog.Builder(this)
        .setCancelable(false)
        .setView(contentAlertView)
        .create()

    // Dismissing before the callback means an action such as finishing the activity runs with the
    // dialog already gone.
    tvNegativeButton.setOnClickListener {
        alertDialog.dismiss()
        actionLeft()
    }

    tvPositiveButton.setOnClickListener {
        alertDialog.dismiss()
        actionRight()
    }

    alertDialog.show()
}
