/*
 * Shows a dialog inflated from layout_pop_up, filling its title, message and button label from an
 * Information and the label argument; tapping the button runs the click callback and then
 * dismisses the dialog.
 */
package com.selvoro.globovendassdk.presenter.scene.registration.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import br.com.ralratro.cartolafc.R
import com.selvoro.globovendassdk.domain.model.Information

internal fun Context.alertInfo(
    information: Information,
    label: String = "FECHAR",
    click: (View) -> Unit = {}


) {
    val dialogBuilder = AlertDialog.Builder(this)
    // lateinit because the button listener captures dialog before it is created; it is assigned in
    // the second also, before show, so it is set before any click can arrive.
    lateinit var  dialog: AlertDialog
    LayoutInflater.from(dialogBuilder.context).inflate(R.layout.layout_pop_up, null)
        .also { view ->
            view.findViewById<TextView>(R.id.title_pop_up).text = information.title

            view.findViewById<TextView>(R.id.messege_pop_up).text = information.body

            view.findViewById<TextView>(R.id.btn_close_pop_up).text = label

            view.findViewById<TextView>(R.id.btn_close_pop_up).setOnClickListener {
                click(it)
                // Dismissal follows the callback, so the callback still runs while the dialog is
                // open.
                dialog.dismiss()
          }

            dialogBuilder.setView(view)

        }.also { dialog = dialogBuilder.create() }

    dialog.show()
}
