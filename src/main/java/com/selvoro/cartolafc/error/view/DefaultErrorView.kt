/*
 * Implements ErrorView over a snackbar container, a ViewStub holding the error panel, and a retry
 * listener, all held through weak references. The panel is inflated from the stub on the first
 * showErrorView; the stub reference is then dropped and the inflated view is reused. Panel and
 * dialog work is posted to the main looper, while snackbars are built on the calling thread.
 * Instances come only from the Builder, since the constructor is private.
 */
package com.selvoro.cartolafc.error.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton
import com.selvoro.cartolafc.dialog.fullstadium.FullStadiumDialog
import com.selvoro.cartolafc.error.R
import com.selvoro.cartolafc.error.presenter.ErrorView
import java.lang.ref.WeakReference

class DefaultErrorView : ErrorView {

    private val containerRef: WeakReference<View?>
    private val anchorResId: Int?
    private var errorViewStubRef: WeakReference<ViewStub?>
    /**
     * Held weakly, so if the caller keeps no other reference the listener can be collected and the
     * retry button or dialog then receives null.
     */
    private val retryClickListenerRef: WeakReference<View.OnClickListener?>
    private var errorViewRef: WeakReference<View?> = WeakReference(null)

    private constructor(snackbarContainer: View?,
                        @IdRes anchorResId: Int? = null,
                        errorViewStub: ViewStub?,
                        retryListener: View.OnClickListener?) {
        containerRef = WeakReference(snackbarContainer)
        this.anchorResId = anchorResId
        errorViewStubRef = WeakReference(errorViewStub)
        retryClickListenerRef = WeakReference(retryListener)
    }

    override fun showSnackbar(@StringRes messageResId: Int) {
        // Nothing is shown when the container was never set or has been collected.
        containerRef.get()?.let { container ->
            ElravexSnackbar.Builder().apply {
                setMessage(container.context.getString(messageResId))
                setContainer(container)
                setAnchorId(anchorResId)
            }.build().show()
        }
    }

    override fun showErrorView(@StringRes titleResId: Int, @StringRes messageResId: Int, @DrawableRes imageResId: Int) {
        Handler(Looper.getMainLooper()).post {
            // First call only: inflate() swaps the stub for the panel, so the stub is cleared and
            // later calls skip straight to the inflated view.
            errorViewStubRef.get()?.let {
                errorViewRef = WeakReference(it.inflate())
                errorViewStubRef = WeakReference(null)
            }
            errorViewRef.get()?.let { view ->
                view.findViewById<TextView>(R.id.errorViewTitle)?.text = view.context.getString(titleResId)
                view.findViewById<TextView>(R.id.errorViewMessage)?.text = view.context.getString(messageResId)
                view.findViewById<ImageView>(R.id.errorViewImage)?.setImageResource(imageResId)
                // This lookup has no safe call, so the inflated layout must contain the retry
                // button.
                view.findViewById<DefaultWhiteButton>(R.id.errorViewRetryButton).setOnClickListener(retryClickListenerRef.get())
                view.visibility = View.VISIBLE
            }
        }
    }

    override fun hideErrorView() {
        Handler(Looper.getMainLooper()).post {
            // Hides the view with id errorView inside the panel; before the first showErrorView
            // nothing is inflated, so this does nothing.
            errorViewRef.get()?.findViewById<ConstraintLayout>(R.id.errorView)?.visibility = View.GONE
        }

    }

    override fun showDialogFullStadium() {
        // The context is resolved before posting; with neither stub nor panel still alive, no
        // dialog is shown.
        context()?.let {
            Handler(Looper.getMainLooper()).post {
                FullStadiumDialog(it)
                        .setOnRetryListener(retryClickListenerRef.get())
                        .show()
            }
        }
    }

    private fun context(): Context? {
        // Tries the stub first, which is only alive until the first inflation, then falls back to
        // the inflated panel.
        errorViewStubRef.get()?.let {
            it.context?.let { return it }
        }
        errorViewRef.get()?.let {
            return it.context
        }
        return null
    }


    class Builder {
        private var retryListener: View.OnClickListener? = null
        private var container: View? = null
        @IdRes
        private var anchorResId: Int? = null
        private var errorViewStub: ViewStub? = null

        fun retryClick(listener: View.OnClickListener): Builder {
            retryListener = listener
            return this
        }

        fun setContainer(container: View): Builder {
            this.container = container
            return this
        }

        fun setAnchor(@IdRes resId: Int?): Builder {
            anchorResId = resId
            return this
        }

        fun setErrorViewStub(viewStub: ViewStub): Builder {
            this.errorViewStub = viewStub
            return this
        }

        /**
         * Unset fields are passed on as null, and the matching feature then does nothing, e.g.
         * without a container showSnackbar shows nothing.
         */
        fun build(): DefaultErrorView {
            return DefaultErrorView(container, anchorResId, errorViewStub, retryListener)
        }
    }
}
