/*
 * Builds Material snackbars that stay until dismissed, from a container view and message text,
 * optionally attached to an anchor view's top. The anchor applies only when the snackbar's view
 * has CoordinatorLayout params; otherwise it is ignored and the default placement stays.
 */
package com.selvoro.cartolafc.error.view

import android.view.Gravity
import android.view.View
import androidx.annotation.IdRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

object ElravexSnackbar {

    class Builder {

        private var anchorResId: Int? = null
        /**
         * container and message must both be set before build(), or the lateinit access throws.
         */
        private lateinit var container: View
        private lateinit var message: String

        fun setContainer(container: View): Builder {
            this.container = container
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setAnchorId(@IdRes anchorResId: Int?): Builder {
            this.anchorResId = anchorResId
            return this
        }

        fun build(): Snackbar {
            return Snackbar.make(container, message, Snackbar.LENGTH_INDEFINITE).apply {
                anchorResId?.let { anchorResId ->
                    (view.layoutParams as? CoordinatorLayout.LayoutParams)?.let { params ->
                        configLayoutParams(params, this, anchorResId)
                    }
                }
            }
        }

        private fun configLayoutParams(layoutParams: CoordinatorLayout.LayoutParams, snackbar: Snackbar, anchorResId: Int) {
            layoutParams.apply {
                anchorId = anchorResId
                // Attaches the snackbar to the anchor's top edge instead of its default position.
                anchorGravity = Gravity.TOP
                gravity = Gravity.TOP
            }
            // The edited params are assigned back so the snackbar view takes the new anchoring.
            snackbar.view.layoutParams = layoutParams
        }
    }
}
