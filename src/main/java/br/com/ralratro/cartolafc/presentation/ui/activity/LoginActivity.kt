/*
 * Logs the user in through ObdeRixManager when the button is clicked; the activity acts as both
 * the click listener and the login callback. After a completed login it syncs the friends list and
 * checks whether the user may use the service. It then stores the user configuration with that
 * result and goes home. A failed login shows a message chosen by the exception type.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity

import android.os.Bundle
import android.view.View
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.presentation.presenter.LoginPresenterImpl
import com.selvoro.cartolafc.coreview.view.CustomButton
import com.selvoro.globoidsdk.ObdeRixManager
import com.selvoro.globoidsdk.UserServiceAuthorizationCallback
import com.selvoro.globoidsdk.exception.ObdeRixException
import com.selvoro.globoidsdk.model.ErrorType
import com.selvoro.globoidsdk.model.GloboUser

class LoginActivity : BaseActivity(), LoginView {
    override fun layoutResId(): Int = 0

    private val presenter by lazy { LoginPresenterImpl(this) }
    private val customButton: CustomButton by bindView(R.id.activity_login_button_get_int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        customButton.setOnClickListener(this)
    }

    override fun onCompleted(globoUser: GloboUser?) {
        // This runs before the null check, so the friends list is synced on every completed login,
        // even when no user comes back.
        presenter.syncFriendsList()

        // Without a user or an obdeRix value, no authorization check is made and no user
        // configuration is set up before going home.
        if (globoUser == null || globoUser.obdeRix() == null) {
            super.redirectToHome()
            return
        }

        // All three outcomes lead home. Only onAuthorized passes true for isPro, so a failed check
        // is treated the same as not authorized.
        ObdeRixManager.getInstance().checkIfUserIsAllowedToUseService(globoUser, "6487", object : UserServiceAuthorizationCallback {
            override fun onAuthorized() = redirectToHome(globoUser, true)
            override fun onNotAuthorized() = redirectToHome(globoUser, false)
            override fun onFailure(e: ObdeRixException) = redirectToHome(globoUser, false)
        })
    }

    override fun onFailure(exception: Exception) {
        // Non-ObdeRix exceptions fall through to activity_login_error_generic, a different string
        // from generic_error.
        if (exception is ObdeRixException){
            when(exception.type) {
                ErrorType.ERROR_TYPE_CONNECTION_FAILED, ErrorType.ERROR_TYPE_NOINTERNET -> showMessage(R.string.connection_error)
                else -> showMessage(R.string.generic_error)
            }
            return
        }

        showMessage(R.string.activity_login_error_generic)
    }

    private fun redirectToHome(globoUser: GloboUser, isPro: Boolean) {
        // The configuration is stored before the base redirect leaves this screen.
        presenter.setupUserConfigurations(globoUser, isPro)
        super.redirectToHome()
    }

    override fun onClick(view: View) {
        if(view.id == R.id.activity_login_button_get_int){
            // The activity is passed both as the context and as the callback that receives
            // onCompleted or onFailure.
            ObdeRixManager.getInstance().logIn(this, "438", this)
        }
    }
}
