package com.selvoro.globovendassdk.uikit.mobile

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * The sales screens' loading overlay: a centred spinner that the screens show while a request
 * runs and hide when its result arrives. The purchase screens call it loadingView, the newer flow
 * and co-living screens progressView.
 */
class SalesProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val progressView: View = ProgressBar(context)

    val loadingView: View
        get() = progressView

    init {
        isFocusable = true
        addView(progressView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
