/*
 * Shows a dialog built from the pop-up layout, filling its title, body and button label from the
 * given Information and label.
 */
package com.selvoro.globovendassdk.core.presenter.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import br.com.ralratro.cartolafc.R
import com.selvoro.globovendassdk.core.domain.form.Information

fun Context.alertInfo(information: Information, label: String = "FECHAR",  click: ((View?) -> Unit) = {}) {
    val dialogAlert = AlertDialog.Builder(this)
    // Declared before the listener so the button handler can dismiss the dialog, which is only
    // created at the end.
    var dialog: AlertDialog? = null

    val dialogLayout = LayoutInflater.from(dialogAlert.context).inflate(R.layout.layout_pop_up, null)
    dialogLayout.findViewById<TextView>(R.id.title_pop_up).text = information.title
    dialogLayout.findViewById<TextView>(R.id.messege_pop_up).text = information.body
    dialogLayout.findViewById<TextView>(R.id.btn_close_pop_up).text = label
    dialogLayout.findViewById<TextView>(R.id.btn_close_pop_up).setOnClickListener { view ->
        click(view)
        dialog?.dismiss()
    }



    dialogAlert.setView(dialogLayout)
    dialog = dialogAlert.create()
    dialog.show()

}
