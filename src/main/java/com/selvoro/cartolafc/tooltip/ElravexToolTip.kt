/*
 * Tooltip layout configured from ElravexToolTip styled attributes: auto-dismiss flag, message, and
 * the help view's edge, bias and visibility. It inflates its content fully transparent, and
 * auto-dismiss hides the button. Tapping the balloon fades the tooltip out; scheduleAutoHide fades
 * it in and, with auto-dismiss, out again after five seconds.
 */
package com.selvoro.cartolafc.tooltip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.selvoro.cartolafc.coreview.AttrIds

class ElravexToolTip @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attribute index 0, default true; it hides the button and enables the timed fade-out.
     */
    @JvmField
    val autoDismiss: Boolean

    /** Set once a tap has faded the tooltip out, so a second tap does nothing. */
    @JvmField
    var dismissed = false

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        inflate(context, R.layout.tooltip_content, this)
        alpha = 0f

        val theme = context.theme
        // The indexes read below are positions in R.styleable.ElravexToolTip, so reordering that array
        // changes every read.
        val typedArray = theme.obtainStyledAttributes(attrs, R.styleable.ElravexToolTip, 0, 0)

        try {
            autoDismiss = typedArray.getBoolean(0, true)
            findViewById<TextView>(R.id.message)?.text = typedArray.getString(4)

            findViewById<View>(R.id.button)?.apply {
                visibility = (if (autoDismiss) View.GONE else View.VISIBLE)
            }

            findViewById<View>(R.id.balloon)?.setOnClickListener { animate().alpha(0f) }

            val helpView: View? = findViewById<View>(R.id.topHelpView)?.apply {
                // Index 2 picks the edge: 0 top, 1 bottom; the default -1 or other values leave
                // constraints unchanged.
                val location = typedArray.getInt(2, -1)

                val viewAligment: Int? = when (location) {
                    0 -> ConstraintSet.TOP
                    1 -> ConstraintSet.BOTTOM
                    else -> null
                }

                // Index 1 is read as a fraction of base 1, so 50% gives 0.5, which is also the
                // default.
                val horizontalBias = typedArray.getFraction(1, 1, 1, 0.5f)

                // Pins this view to the chosen edge of the balloon and applies the horizontal bias
                viewAligment?.let { alignment ->
                    val constraintSet = ConstraintSet()
                    // The help view's parent must be a ConstraintLayout or this cast throws.
                    val parentLayout = parent as ConstraintLayout
                    constraintSet.clone(parentLayout)
                    // Top and bottom both attach to the same balloon edge, vertically centring the
                    // view on that edge.
                    constraintSet.connect(id, ConstraintSet.TOP, R.id.balloon, alignment)
                    constraintSet.connect(id, ConstraintSet.BOTTOM, R.id.balloon, alignment)
                    constraintSet.getConstraint(id).layout.horizontalBias = horizontalBias
                    constraintSet.applyTo(parentLayout)
                }
            }

            // Index 3 is used as a raw visibility constant, defaulting to GONE.
            helpView?.visibility = typedArray.getInt(3, View.GONE)

        } finally {
            // Runs even if a read or the cast throws.
            typedArray.recycle()
        }
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.message)?.text = text
    }

    fun scheduleAutoHide() {
        post { animate().alpha(1f) }
        if (autoDismiss) {
            // Timed from this call, not from when the fade-in actually runs.
            postDelayed({ animate().alpha(0f) }, 5000)
        }
    }
}
