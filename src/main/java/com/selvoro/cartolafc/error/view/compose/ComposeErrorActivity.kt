/*
 * An abstract activity base that turns error-handling callbacks into screen navigation, an
 * unauthorized-session dialog, or a message hook, and renders the shared Compose error screen.
 * Subclasses supply the analytics label and the retry action, which Error hands to ErrorLayout.
 * Every navigation callback except openHomeScreen finishes this activity after starting the next
 * screen. logout routes through the UI thread to show the dialog, whose cancel click reaches the
 * lazily built dialog controller.
 */
package com.selvoro.cartolafc.error.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.error.ErrorViewModel
import app.error2.NavigationView
import app.error2.ErrorSnackBarView
import app.ui.dialog2.CancelDialog
import br.com.ralratro.cartolafc.base.activity.BaseActivity
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.controller.UnauthorizedErrorDialogController
import navigation.MaintenanceNavigator
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject

/**
 * Activity using Compose to handle errors
 */
abstract class ComposeErrorActivity : BaseActivity(), NavigationView, ErrorSnackBarView {

    /**
     * Resolved from Koin on first use, and navigate is called on the result of select() rather
     * than on the injected navigator itself.
     */
    private val maintenanceNavigator by lazy {
        inject<MaintenanceNavigator>().value.select()
    }
    private val errorNavigator: AppNavigator by inject()

    /**
     * The interactor gets this activity before the controller is built, so the dialog's cancel
     * click reaches an attached interactor.
     */
    private val unauthorizedErrorDialogController: UnauthorizedErrorDialogController by lazy {
        val builder = UnauthorizedErrorDialogController.Builder()
        builder.listener = this
        builder.interactor.attachActivity(this)
        UnauthorizedErrorDialogController(builder.interactor, builder.listener)
    }

    /**
     * Unlike the other navigation callbacks, this one leaves the error activity open behind the
     * home screen.
     */
    override fun openHomeScreen() {
        errorNavigator.openActivityPrimary(this)
    }

    override fun openTeamCreation() {
        errorNavigator.openTeamRegistrationWelcome(this)
        finish()
    }

    override fun openMaintenance() {
        maintenanceNavigator.navigate(this)
        finish()
    }

    override fun openUpdateScreen() {
        errorNavigator.openUpdate(this)
        finish()
    }

    override fun logout() {
        // runOnUiThread lets logout be called from any thread, since the dialog must be shown on
        // the UI thread.
        runOnUiThread(this::showDialogUnauthorized)
    }

    private fun showDialogUnauthorized() {
        val dialog = CancelDialog(this)
        // The lazy controller is created on the first cancel click, not when the dialog is shown.
        dialog.onCancel = { unauthorizedErrorDialogController.onClick() }
        dialog.show()
    }

    override fun showMessage(message: Int) {
        // The message id is passed through unchanged, and it is dropped when no listener is set.
        onValueChanged?.invoke(message)
    }

    override fun openProDowngrade() {
        errorNavigator.openMainContext(this)
        finish()
    }

    /**
     * Hook a Compose screen assigns to receive string resource ids from showMessage.
     */
    var onValueChanged: ((Int) -> Unit)? = null

    @Composable
    fun Error(error: ErrorViewModel) {
        ErrorLayout(error, getErrorScreenLabel(), getRetryAction())
    }

    @Preview
    @Composable
    fun ErrorPreview() {
        Error(ErrorViewModel.GenericErrorViewModel())
    }

    /**
     * Returning null turns off error tracking in ErrorLayout.
     */
    abstract fun getErrorScreenLabel(): ErrorScreenLabel?

    abstract fun getRetryAction(): () -> Unit
}
