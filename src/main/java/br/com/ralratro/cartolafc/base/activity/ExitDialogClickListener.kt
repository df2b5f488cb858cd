package br.com.ralratro.cartolafc.base.activity

import android.content.Intent
import android.view.View
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.auth.login.view.LoginActivity
import br.com.ralratro.cartolafc.auth.logout.LogoutImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The exit dialog's taps: its main button signs out and opens the login; the others only close the
 * dialog, which the dialog does itself.
 */
class ExitDialogClickListener(private val activity: BaseActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (view.id != R.id.view_exit_dialog_main_button) return
        activity.displayLoadingDialog()
        CoroutineScope(Dispatchers.Main).launch {
            LogoutImpl.attachActivity(activity)
            withContext(Dispatchers.IO) {
                LogoutImpl.execute()
            }
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            activity.finish()
        }
    }
}
