/*
 * Holds a footer with a single button that slides up into view and back down out of it. The
 * button's label and background come from XML attributes. After inflation the footer is moved 200
 * px down and made transparent, and bindButton applies the label, background and listener.
 * animateIn and animateOut flip the visible flag before animating translation and alpha, so a
 * second call in the same direction does nothing. A listener set after inflation needs another
 * bindButton call.
 */
package com.selvoro.cartolafc.coreview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.selvoro.cartolafc.coreview.AttrIds
import com.selvoro.cartolafc.coreview.R

class CustomViewFooterButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Records the target state as soon as an animation starts, so calling the opposite method
     * mid-animation reverses it.
     */
    private var visible = false
    var listener: View.OnClickListener? = null
    var label: String? = null
    var buttonColor: Int = 0

    init {
        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, AttrIds.fourthAttrIds, 0, 0)
            label = styledAttributes.getString(1)
            // When the attribute is absent, the button uses the background_application drawable.
            buttonColor = styledAttributes.getResourceId(0, com.selvoro.cartolafc.R.drawable.background_application)
            styledAttributes.recycle()
        }

        LayoutInflater.from(context).inflate(R.layout.component_custom_view_footer_button, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!isInEditMode) {
            // The start position matches the end state of animateOut, so the first animateIn
            // slides up from 200 px below.
            translationY = 200f
            alpha = 0f
            bindButton()
        }
    }

    fun bindButton() {
        val btnAction = findViewById<Button>(R.id.action_button_footer)
        btnAction.text = label
        btnAction.setBackgroundResource(buttonColor)
        // When no listener has been set, null is passed and the button gets no click handler.
        btnAction.setOnClickListener(listener)
    }

    fun animateOut() {
        if (visible) {
            visible = false
            val animator = ViewCompat.animate(this)
            // Slides down 200 px and fades out over 200 ms, accelerating as it leaves.
            animator.translationY(200F)
            animator.alpha(0F)
            animator.setDuration(200)
            val interpolator = AccelerateInterpolator(1.2f)
            animator.setInterpolator(interpolator)
            animator.start()
        }
    }

    fun animateIn() {
        if (!visible) {
            visible = true
            val animator = ViewCompat.animate(this)
            animator.translationY(0f)
            animator.alpha(1F)
            // Waits 100 ms, then slides up and fades in over 200 ms.
            animator.setStartDelay(100)
            animator.setDuration(200)
            val interpolator = DecelerateInterpolator()
            animator.setInterpolator(interpolator)
            animator.start()
        }
    }
}
