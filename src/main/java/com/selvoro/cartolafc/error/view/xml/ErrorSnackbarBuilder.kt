package com.selvoro.cartolafc.error.view.xml

import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

/**
 * container must be set before build(), and either text or textRes must be set too, or build()
 * throws.
 */
internal class ErrorSnackbarBuilder {
    private var textRes: Int? = null
    private var text: String? = null
    /**
     * Pass the id of the view to be used to position the snackbar right above it
     */
    private var anchorId: Int? = null
    private lateinit var container: View

    fun textRes(textRes: Int) = apply { this.textRes = textRes }

    fun text(text: String) = apply { this.text = text }

    fun anchorId(anchorId: Int?) = apply { this.anchorId = anchorId }

    fun container(container: View) = apply { this.container = container }

    fun build(): Snackbar {
        var snackbar: Snackbar? = text?.let {
            Snackbar.make(
                container,
                it,
                Snackbar.LENGTH_LONG
            )
        }
        if (snackbar == null) {
            // text has higher precedence than textRes
            snackbar = Snackbar.make(
                container,
                textRes!!,
                Snackbar.LENGTH_LONG
            )
        }

        // anchor the Snackbar to the top of the given view
        anchorId?.let {anchorId ->
            val layoutParams = snackbar!!.view.layoutParams
            // Anchoring applies only inside a CoordinatorLayout. Under any other parent, anchorId
            // is ignored and the default position is kept.
            if (layoutParams is CoordinatorLayout.LayoutParams) {
                layoutParams.anchorId = anchorId
                layoutParams.anchorGravity = Gravity.TOP
                layoutParams.gravity = Gravity.TOP

                // The params are assigned back so the view picks up the new anchor and gravity.
                snackbar!!.view.layoutParams = layoutParams
            }
        }

        return snackbar!!
    }
}
