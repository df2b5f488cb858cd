/*
 * Shows a number in a text view and, when the value changes, counts up or down to it over one
 * second, slowing toward the end. Text that isn't a number is shown as it is.
 */
package com.selvoro.cartolafc.counttextview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import com.selvoro.cartolafc.extensions.formatFloat

class CountTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs, DEFAULT_STYLE) {

    private var countAnimator: ValueAnimator? = null

    fun animateToValue(value: String) {
        // Stops any count still running, so an older animation can't keep overwriting the text
        // with its values.
        countAnimator?.cancel()
        val newValueFloat = value.toFloatOrNull()
        if (newValueFloat != null) {
            val currentValueInText = text.toString().toFloatOrNull()

            // Animates only when the shown text is a number and differs from the new one; for
            // example "10" going to "25" counts from 10 to 25, while "abc" going to "25" jumps
            // straight to the new value.
            if (currentValueInText != null && currentValueInText != newValueFloat) {
                val endValue = newValueFloat.toFloat()
                val animator = ValueAnimator.ofFloat(currentValueInText, endValue)
                countAnimator = animator
                animator.also {
                    it.duration = 1000
                    it.interpolator = DecelerateInterpolator()
                    it.addUpdateListener { animation: ValueAnimator ->
                        text = (animation.animatedValue as Float).formatFloat()
                    }
                    it.start()
                }
            } else {
                text = newValueFloat.formatFloat()
            }
        } else {
            // Text that isn't a number is shown exactly as given.
            text = value
        }
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }

}
