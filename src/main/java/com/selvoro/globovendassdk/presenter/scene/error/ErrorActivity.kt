/*
 * Shows one error message in its own screen and can report a failed transaction when closed.
 * start() puts a ScreenMessage in the Intent. onCreate reads the fail-on-close flag, binds the
 * error views and hands the message to BaseActivity's onError. A back press then either takes
 * BaseActivity's cancellation path or, with the flag set, finishes and reports a failure to the
 * SDK callback.
 */
package com.selvoro.globovendassdk.presenter.scene.error

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.ralratro.cartolafc.R
import com.selvoro.globovendassdk.GloboVendingSdk
import com.selvoro.globovendassdk.VendingError
import com.selvoro.globovendassdk.domain.model.ScreenMessage

class ErrorActivity : BaseActivity(){

    /**
     * Read from the Intent in onCreate; when true, closing the screen reports a failure instead of
     * a cancellation.
     */
    private var shouldFailTransactionOnClose = false

    /**
     * Populate error screen
     */
    private fun populateScreen() {
        // No extras at all gives the default message; a message with an empty title is also
        // swapped for the default before display.
        val bundle = intent.extras
        var screenMessage: ScreenMessage? = null
        if (bundle != null) {
            screenMessage = bundle.getSerializable(EXTRA_MESSAGE) as ScreenMessage
        } else {
            screenMessage = ScreenMessage.defaultInAppMessage()
        }

        val title = screenMessage.title

        onError(this,if (title.isNullOrEmpty()) ScreenMessage.defaultInAppMessage() else screenMessage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shouldFailTransactionOnClose = intent.getBooleanExtra(EXTRA_SHOULD_FAIL_TRANSACTION_ON_CLOSE, false)
        setContentView(R.layout.activity_registration)

        // populateScreen runs right after the error views are bound, and addBaseComponents sets
        // the close image and appendix ids only after that.
        prepareViewError()
        populateScreen()
        addBaseComponents(R.id.view_error_close, R.id.view_error_message_footer)
    }

    override fun onBackPressed() {
        // With the flag set, the screen finishes and transactionFailed gets code "-999" with the
        // message extra, or an empty string when it is absent. super is not called, so no
        // cancellation is reported.
        if (shouldFailTransactionOnClose) {
            finish()

            val failTransactionErrorMessage = intent.getStringExtra(EXTRA_FAIL_TRANSACTION_ERROR_MESSAGE) ?: ""
            val transactionFailedError = VendingError("-999", failTransactionErrorMessage)
            GloboVendingSdk.transactionCallback?.transactionFailed(transactionFailedError)
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
        const val EXTRA_SHOULD_FAIL_TRANSACTION_ON_CLOSE = "EXTRA_SHOULD_FAIL_TRANSACTION"
        const val EXTRA_FAIL_TRANSACTION_ERROR_MESSAGE = "EXTRA_FAIL_TRANSACTION_ERROR_MESSAGE"

        /**
         * Start error screen without activity reference
         */
        fun start(context: Context, error: ScreenMessage) {
            // Only the message goes into the extras, so screens opened this way keep the
            // fail-on-close flag false. FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context start
            // the screen.
            val args = Bundle()
            args.putSerializable(EXTRA_MESSAGE, error)

            val intent = Intent(context, ErrorActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(args)

            context.startActivity(intent)
        }
    }
}
