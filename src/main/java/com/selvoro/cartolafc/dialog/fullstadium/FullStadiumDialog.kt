/*
 * Shows a dialog that cannot be cancelled and counts down 16 seconds, one tick per second. The
 * retry button stays disabled during the countdown, and when the countdown finishes it is
 * re-enabled with a green background. onCreateView caches the countdown text and the retry button
 * in lateinit fields that the timer callbacks touch, so it has to run before the first tick.
 * Pressing retry runs the optional listener and closes the dialog.
 */
package com.selvoro.cartolafc.dialog.fullstadium

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.selvoro.cartolafc.coreview.R
import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton
import com.selvoro.cartolafc.dialog.TransparentBGDialog

class FullStadiumDialog(context: Context) : TransparentBGDialog(context) {

    private var retryClickListener: View.OnClickListener? = null

    private lateinit var countText: TextView

    private lateinit var buttonRetry: Button

    /**
     * Built lazily on first access, which is the start call in onCreate; each tick refreshes the
     * text and disables the button, and onFinish re-enables it.
     */
    private val countDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(16000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountText(millisUntilFinished)
                verifyButtonStatus()
            }

            override fun onFinish() {
                updateCountTextFinished()
                setButtonEnabled()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_full_stadium

    override fun onCreateView(dialogLayout: View) {
        countText = dialogLayout.findViewById(R.id.dialogFullStadiumCountdown)
        buttonRetry = dialogLayout.findViewById(R.id.dialogFullStadiumButtonRetry)

        dialogLayout.findViewById<DefaultGreenButton>(R.id.dialogFullStadiumButtonRetry).setOnClickListener {
            // The listener receives the retry button view, looked up again from the layout.
            retryClickListener?.onClick(dialogLayout.findViewById(R.id.dialogFullStadiumButtonRetry))
            dismiss()
        }

        // Back presses and outside taps won't close the dialog.
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        countDownTimer.start()
    }

    internal fun updateCountTextFinished() {
        countText.text = null
        countText.setBackgroundResource(R.drawable.vector_countdown_checked)
    }

    internal fun setButtonEnabled() {
        buttonRetry.isEnabled = true
        buttonRetry.setBackgroundResource(R.drawable.ripple_green)
    }

    /**
     * Runs on every tick, so the button is pushed back to disabled for the whole countdown.
     */
    internal fun verifyButtonStatus() {
        if (buttonRetry.isEnabled) {
            buttonRetry.isEnabled = false
        }
    }

    internal fun updateCountText(millisUntilFinished: Long) {
        // Shows whole seconds left, truncated: 15,400 ms gives 15.
        countText.text = countText.context.getString(R.string.countdown, millisUntilFinished / 1000)
    }

    fun setOnRetryListener(listener: View.OnClickListener?): FullStadiumDialog {
        this.retryClickListener = listener
        return this
    }
}
