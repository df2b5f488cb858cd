/*
 * Builds and shows a dialog from a custom layout saying that the purchase of the named product
 * cannot go on for now, and offering to send a notice to the given email address. Each of its two
 * buttons dismisses the dialog before it runs its own callback: try-later runs actionLeft and
 * send-email runs actionRight.
 */
package com.selvoro.globovendassdk.core.presenter.coliving

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import br.com.ralratro.cartolafc.R

fun Context.openTapume(
    email: String,
    productName: String,
    actionRight: () -> Unit,
    actionLeft: () -> Unit
) {
    val sTitle = "Ops! Algo deu errado na compra do $productName"
    val sMessage =
        "Por agora, não será possível continuar com a compra. Deseja receber um aviso, no e-mail $email, quando voltar ao normal?"

    val dialogBuilder = AlertDialog.Builder(this)
    // Not cancelable, so back presses and outside touches leave it open and only its two buttons
    // close it.
    dialogBuilder.setCancelable(false)
    val dialog = dialogBuilder.create()

    val view = LayoutInflater.from(this).inflate(R.layout.tapume, null)

    view.findViewById<TextView>(R.id.title_pop_up).text = sTitle
    view.findViewById<TextView>(R.id.messege_pop_up).text = sMessage
    view.findViewById<TextView>(R.id.btn_try_later).setOnClickListener {
        dialog.dismiss()
        actionLeft.invoke()
    }
    view.findViewById<TextView>(R.id.btn_send_email).setOnClickListener {
        dialog.dismiss()
        actionRight.invoke()
    }

    dialog.setView(view)
    dialog.show()
}
