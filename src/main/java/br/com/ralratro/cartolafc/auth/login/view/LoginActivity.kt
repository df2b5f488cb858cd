/*
 * Runs the login screen. onCreate binds the loading layout and builds a Login object. onResume
 * tries single sign-on and either opens DalnevexActivity or arms the action button, whose tap
 * starts an interactive login. UI updates are launched as coroutines on a main-thread scope that
 * onDestroy cancels. The binding and login fields are lateinit, so onResume and the click listener
 * rely on onCreate having completed.
 */
package br.com.ralratro.cartolafc.auth.login.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import androidx.core.widget.ContentLoadingProgressBar
import androidx.constraintlayout.widget.ConstraintLayout

import br.com.ralratro.cartolafc.base.activity.BaseActivity

import app.ui.loading.LoadingBinding

import analytics4.AppsFlyerTracker

import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.auth.login.Login

import com.selvoro.cartolafc.dalnevex.DalnevexActivity
import com.selvoro.cartolafc.auth.exception.LoginCanceledException
import com.selvoro.cartolafc.auth.exception.LoginFailedException
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton
import com.selvoro.cartolafc.notification.tags.NotificationTagRepositoryImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.tracker.Tracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LoginActivity : BaseActivity() {

    private lateinit var view: LoadingBinding
    private lateinit var login: Login

    /**
     * Cancelling this scope in onDestroy stops any sign-on or login coroutine still pending for
     * this activity.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @JvmField
    internal val loginClickListener = View.OnClickListener {
        // The three coroutines are queued on the main dispatcher in this order, so the button is
        // hidden and the spinner shown before executeLogin suspends.
        scope.launch { hideLoginButton() }
        scope.launch { showLoading() }
        scope.launch { executeLogin() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.loading, null, false)
        // Binds the layout's views, failing on the first required view that is missing
        var missingId = R.id.actives_league_content
        if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, missingId) != null) {
            missingId = R.id.profile_loading
            val progressBar: ContentLoadingProgressBar? = ViewBindings.findChildViewById(rootView, missingId)
            if (progressBar != null) {
                missingId = R.id.loading_action_button
                val actionButton: DefaultWhiteButton? = ViewBindings.findChildViewById(rootView, missingId)
                if (actionButton != null) {
                    // The root view is the ConstraintLayout itself, so it is passed twice to
                    // LoadingBinding.
                    val layout = rootView as ConstraintLayout
                    // The title is only checked for presence; the binding does not store it.
                    if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.playlist_recommendation_title) != null) {
                        view = LoadingBinding(layout, progressBar, actionButton, layout)
                        setContentView(layout)
                        // AppDatabase.instance must be set before this activity is created, or
                        // onCreate throws here.
                        val database = AppDatabase.instance
                                ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                        login = Login(
                                Tracker.Factory.make(),
                                AppsFlyerTracker,
                                NotificationTagRepositoryImpl(database.getStatusDao())
                        )
                        // Attaching happens before onResume can call performSso on this Login.
                        login.attachActivity(this)
                        return
                    }
                    // missingId holds the ID of the lookup that failed. For example, if the
                    // progress bar is absent it stays profile_loading, and the exception below
                    // names that view.
                    missingId = R.id.playlist_recommendation_title
                }
            }
        }
        // Reached only when one of the required lookups returned null.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onResume() {
        super.onResume()

        scope.launch {
            // A LoginFailedException counts as no existing session; other exceptions are not
            // caught here. The button gets its listener only after sign-on fails, so taps do
            // nothing while it runs.
            if (try { login.performSso() } catch (failed: LoginFailedException) { false }) {
                scope.launch {
                    redirectHome()
                }
            } else {
                view.actionButton.setOnClickListener(loginClickListener)
            }
        }
    }

    /**
     * On success it goes home. A cancel quietly restores the button and hides the spinner. A
     * failure does the same and adds a toast. A missing activity shows its own toast directly.
     */
    private suspend fun executeLogin() {
        try {
            login.execute()
            scope.launch { redirectHome() }
        } catch (cancel: LoginCanceledException) {
            scope.launch { showLoginButton() }
            scope.launch { hideLoading() }
        } catch (build: LoginFailedException) {
            scope.launch { showLoginButton() }
            scope.launch { hideLoading() }
            scope.launch { showLoginFailed() }
        } catch (build: ActivityNotFoundException) {
            scope.launch { showLoginButton() }
            scope.launch { hideLoading() }
            Toast.makeText(this@LoginActivity, R.string.error_activity_not_registered, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showLoading() {
        view.progressBar.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        view.progressBar.visibility = View.GONE
    }

    private fun showLoginButton() {
        view.actionButton.visibility = View.VISIBLE
    }

    private fun hideLoginButton() {
        // INVISIBLE keeps the button's layout space, unlike hideLoading, which uses GONE.
        view.actionButton.visibility = View.INVISIBLE
    }

    private fun redirectHome() {
        startActivity(Intent(this@LoginActivity, DalnevexActivity::class.java))
        // finish removes the login screen from the back stack.
        finish()
    }

    private fun showLoginFailed() {
        Toast.makeText(this, R.string.login_failed, Toast.LENGTH_SHORT).show()
    }

}
