package com.selvoro.cartolafc.coreview

import android.os.Bundle
import android.view.MenuItem
import auth.activity.ObdeRixResumeActivity
import app.ui.dialog.ConfirmationDialog
import com.selvoro.cartolafc.challenge.ui.HeadToHeadPartialsObserver
import com.selvoro.cartolafc.challenge.ui.PartialsObserver
import com.selvoro.cartolafc.dialog.error.GenericErrorDialog
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import app.dialog3.InfoDialog

/**
 * BaseActivty is a class bundling common error handling and view model
 * management for activities.
 *
 * To use effectively add invocations of the showErrorDialog
 * helper method for views having ErrorEvents exposed. View models
 * passed shall be of the type extending from BaseViewModel.
 */
abstract class BaseActivity : ObdeRixResumeActivity(), CoroutineScope {

    companion object {

        const val DEFAULT_CODE = 0

        /**
         * Shows the generic error dialog when the event still has
         * unhandled content. Trying again runs the activity's error action.
         */
        fun showErrorDialog(activity: BaseActivity, e: ConsumableEvent<String>?) {
            // Only content not yet handled opens a dialog, so an event delivered again shows
            // nothing.
            e?.getContentIfNotHandled()?.also {
                // errorAction is read when the dialog is built. Reassigning it later does not
                // change what Try again runs.
                val action = activity.errorAction
                GenericErrorDialog(activity).apply {
                    onClickTryAgain = {
                        action?.invoke()
                    }
                }.show()
            }
        }
    }

    /**
     * Called on every onCreate. The returned model's alert and error events are observed with this
     * activity as lifecycle owner.
     */
    abstract fun createViewModel(): BaseViewModel

    val scope = SupervisorJob()
    /**
     * Coroutines launched from the activity run on the main dispatcher, combined with scope.
     */
    final override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    /**
     * When null, Try again runs nothing.
     */
    var errorAction: ErrorAction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModel().also {
            it.alertEvents.observe(this, PartialsObserver(this, 1))
            it.errorEvents.observe(this, HeadToHeadPartialsObserver(this, 1))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar Up button acts as back, and the result still comes from super.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * All activity related coroutines are expected
     * to be launched within the scope.
     */
    final override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    /**
     * dialogAction runs only when the panel's action is clicked.
     */
    fun showChickenOutDialog(dialogAction: () -> Unit) {
        with(ConfirmationDialog(this)) {
            onConfirm = {
                dialogAction()
            }
            show()
        }
    }

    fun showProLimitDialog(listener: () -> Unit) {
        with(
            InfoDialog(this)
        ) {
            // listener runs whenever the dialog is dismissed.
            onDismiss = {
                listener()
            }
            show()
        }
    }
}
