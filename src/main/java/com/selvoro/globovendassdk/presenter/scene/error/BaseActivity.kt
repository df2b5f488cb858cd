/*
 * Base for SDK screens that implements BaseView by drawing an error panel and a progress overlay
 * over the subclass's layout, and by forwarding transaction outcomes to
 * GloboVendingSdk.transactionCallback. Views are bound by id, so prepareViewError and
 * prepareViewProgress only find them after setContentView. The close image and appendix text also
 * need the ids passed to addBaseComponents first. onError maps the ScreenMessage to an
 * ErrorScreenModel, then fills the panel on the UI thread. Closing the panel calls onBackPressed,
 * which reports a cancellation before leaving.
 */
package com.selvoro.globovendassdk.presenter.scene.error

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import br.com.ralratro.cartolafc.R
import com.selvoro.globovendassdk.GloboVendingSdk
import com.selvoro.globovendassdk.Receipt
import com.selvoro.globovendassdk.VendingError
import com.selvoro.globovendassdk.domain.enuns.MessageTypeEnum
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.presenter.scene.displayTextWhenValidValue
import com.selvoro.globovendassdk.presenter.scene.getFormattedErrorCode
import com.selvoro.globovendassdk.presenter.scene.setVisibilityGone
import com.selvoro.globovendassdk.presenter.scene.setVisibilityVisible
import com.selvoro.globovendassdk.presenter.scene.showSnackbar
import com.selvoro.globovendassdk.presenter.scene.openUrl
import com.selvoro.globovendassdk.presenter.scene.setUrlSettings
import com.selvoro.globovendassdk.presenter.scene.behaviour.BaseView

abstract class BaseActivity : AppCompatActivity(), BaseView {

    /**
     * Progress overlay bound by prepareViewProgress; while it is null, showProgress and
     * hideProgress change nothing.
     */
    private var viewProgress: View? = null
    private var viewErrorMessageFooter: TextView? = null
    private var viewError: View? = null
    private var viewErrorTextClose: ImageView? = null
    private var textViewErrorTitle: TextView? = null
    private var textViewErrorMessage: TextView? = null
    private var textViewErrorCode: TextView? = null
    private var textViewAppendix: TextView? = null
    private var btnError: Button? = null
    private var btnErrorSecond: Button? = null
    /**
     * Resource ids of the close image and the appendix text, set by addBaseComponents and read in
     * prepareViewError; both stay 0 until that call.
     */
    private var idImageError: Int = 0
    private var idAppendixMessage: Int = 0
    var idProductStore: String? = null

    /**
     * Hide error view when user click on close error view button
     */
    fun hideError(view: View) {
        // The View argument is unused; a public method taking one View is the shape a layout's
        // android:onClick attribute can call.
        hideError()
    }

    /**
     * Picks the icon from the message type: SUCCESS and WARNING get their own drawables, and any
     * other type or null gets the error icon. The layout must contain R.id.imageView, since the
     * result of findViewById is used without a null check.
     */
    private fun displayImageByType(type: MessageTypeEnum?) {
        val image = when (type) {
            MessageTypeEnum.SUCCESS -> R.drawable.ic_success
            MessageTypeEnum.WARNING -> R.drawable.ic_warning
            else -> R.drawable.ic_error_icon
        }
        findViewById<ImageView>(R.id.imageView).setImageResource(image)
    }

    /**
     * Populates error screen
     */
    private fun populateErrorScreen(errorScreenModel: ErrorScreenModel) {
        // Views are looked up again on every call, so the panel is filled from the current layout
        // and uses whatever ids addBaseComponents holds at that moment.
        prepareViewError()
        this.viewError?.also {
            // A missing or empty title swaps the whole model for the default one, so a message
            // with a code but a blank title shows none of its own text.
            val data = if (errorScreenModel.title.isNullOrEmpty())
                defaultErrorFactory()
            else
                errorScreenModel
            it.setVisibilityVisible()
            displayTextWhenValidValue(this.textViewErrorTitle, data.title)
            displayTextWhenValidValue(this.textViewErrorMessage, data.description)
            displayTextWhenValidValue(this.textViewAppendix, data.attendanceMessage)
            displayTextWhenValidValue(this.textViewErrorCode, getFormattedErrorCode(data.code), true)
            displayTextWhenValidValue(this.btnError, data.buttonLabel, true)
            displayTextWhenValidValue(this.btnErrorSecond, data.secondaryButtonLabel, true)
            displayImageByType(data.messageType)
            // Each button either closes the panel or opens its own URL, as decided in
            // setBtnClickListener.
            setBtnClickListener(this.btnError, data.buttonUrl)
            setBtnClickListener(this.btnErrorSecond, data.secondaryButtonUrl)
        }
    }

    /**
     * Fonts are loaded from assets again on each prepareViewError call; the second button keeps
     * its default typeface and the footer view is not styled.
     */
    private fun setTypeFaceErrorLayout() {
        val openSansBold = Typeface.createFromAsset(assets, "fonts/open_sans_bold.ttf")
        val openSansRegular = Typeface.createFromAsset(assets, "fonts/open_sans_regular.ttf")
        val proximanovaBold = Typeface.createFromAsset(assets, "fonts/proxima_nova_alt_bold.ttf")
        this.textViewAppendix?.typeface = openSansRegular
        this.textViewErrorTitle?.typeface = openSansBold
        this.textViewErrorMessage?.typeface = openSansRegular
        this.btnError?.typeface = proximanovaBold
        this.textViewErrorCode?.typeface = openSansBold
    }

    /**
     * Shows the error screen on the UI thread
     */
    private fun showError(error: ScreenMessage) {
        // The mapping runs on the calling thread and only the view work is posted to the UI
        // thread, so onError may be called from a background thread.
        val model = ErrorScreenModel.mapper(error)
        runOnUiThread { populateErrorScreen(model) }
    }

    /**
     * Shows or hides the progress view while a request runs
     */
    private fun showProgress() {
        runOnUiThread {
            viewProgress?.apply {
                // A clickable overlay consumes touches, so views beneath it cannot be used while a
                // request runs.
                isClickable = true
                setVisibilityVisible()
            }
        }
    }

    private fun hideProgress() {
        runOnUiThread {
            viewProgress?.apply {
                // Clickability is dropped together with visibility so the hidden overlay stops
                // taking touches.
                isClickable = false
                setVisibilityGone()
            }
        }
    }

    private fun setBtnClickListener(button: Button?, url: String?) {
        // A null or empty URL makes the button close the panel. Otherwise the URL goes through
        // setUrlSettings and openUrl when online, and a snackbar saying there is no connection is
        // shown when offline.
        button?.setOnClickListener { view ->
            if (url.isNullOrEmpty()) {
                hideError()
            } else {
                if (isOnline()) {
                    url.setUrlSettings().openUrl(this)
                } else {
                    showSnackbar(view, "Sem conexão no momento. Tente mais tarde!")
                }
            }
        }
    }

    /**
     * Acts only while the panel exists and is visible, so calls after it is gone do not trigger
     * onBackPressed, and with it the cancellation report, again.
     */
    private fun hideError() {
        val view = findViewById<View>(R.id.view_error)
        if (view != null && view.visibility == View.VISIBLE) {
            view.setVisibilityGone()
            onBackPressed()
        }
    }

    /**
     * Checks if device has connection
     */
    fun isOnline() : Boolean {
        // No active network gives false; otherwise the result is isConnectedOrConnecting, with
        // true used only if a second read of activeNetworkInfo comes back null.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if(connectivityManager.activeNetworkInfo != null){
            connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?:  true
        }else{
            false
        }
    }

    /**
     * Prepares error view at layout
     */
    fun prepareViewError() {

        // Fixed ids bind the title, message, code, buttons and footer; the appendix text and the
        // close image use the ids from addBaseComponents.
        viewError = findViewById(R.id.view_error)
        textViewErrorTitle = findViewById(R.id.view_error_title)
        textViewErrorMessage = findViewById(R.id.view_error_message)
        textViewAppendix = findViewById(idAppendixMessage)
        textViewErrorCode = findViewById(R.id.view_error_cod)
        btnError = findViewById(R.id.btn_sac)
        viewErrorMessageFooter = findViewById(R.id.view_error_message_footer)
        btnErrorSecond = findViewById(R.id.btn_error_second)
        val imgError = findViewById<ImageView>(idImageError)
        // Tapping the close image runs the same hideError path as a button without a URL.
        imgError?.setOnClickListener { hideError() }
        setTypeFaceErrorLayout()
    }

    fun prepareViewProgress() {
        // Must run after setContentView so R.id.view_progress can be found.
        viewProgress = findViewById(R.id.view_progress)
    }

    fun addBaseComponents(idImageError: Int, idAppendixMessage: Int) {
        this.idImageError = idImageError
        this.idAppendixMessage = idAppendixMessage
    }

    /**
     * Factory to create error model fallback
     */
    private fun defaultErrorFactory(): ErrorScreenModel {
        // Fallback for a model without a title; it maps ScreenMessage.defaultInAppMessage() the
        // same way as any other message.
        return ErrorScreenModel.mapper(ScreenMessage.defaultInAppMessage())
    }

    /**
     * The activity argument is not used; the panel is always drawn in this activity.
     */
    override fun onError(activity: Activity, error: ScreenMessage) {
        showError(error)
    }

    override fun onRequestStart() {
        showProgress()
    }

    override fun onRequestFinish() {
        hideProgress()
    }

    override fun transactionCancelled() {
        // The three transaction methods only forward to the SDK's global callback; when no
        // callback is set they do nothing.
        GloboVendingSdk.transactionCallback?.transactionCancelled()
    }

    override fun transactionFailed(error: VendingError) {
        GloboVendingSdk.transactionCallback?.transactionFailed(error)
    }

    override fun transactionPurchased(purchase: Receipt) {
        GloboVendingSdk.transactionCallback?.transactionPurchased(purchase)
    }

    override fun onBackPressed() {
        // Every back press, including one triggered by hideError, reports a cancellation before
        // the default back handling runs.
        GloboVendingSdk.transactionCallback?.transactionCancelled()
        super.onBackPressed()
    }

}
