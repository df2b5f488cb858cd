package com.urbanairship.android.layout.view

import android.animation.LayoutTransition
import android.content.Context
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.urbanairship.android.layout.environment.ViewEnvironment
import com.urbanairship.android.layout.model.BaseModel
import com.urbanairship.android.layout.model.ContainerModel
import com.urbanairship.android.layout.property.Margins
import com.urbanairship.android.layout.util.DimensionUtils
import com.urbanairship.android.layout.util.LayoutHelper
import com.urbanairship.android.layout.util.ViewUtils
import com.urbanairship.android.layout.widget.BaseConstraintLayout

/**
 * Container view that applies the system bar insets to each of its children
 * as margins.
 */
internal class InsetsContainerView(
    context: Context,
    model: ContainerModel,
    private val environment: ViewEnvironment
) : BaseConstraintLayout(context) {

    /**
     * Keyed by the generated container ids. An id that is not stored reads as false, so that child
     * gets the insets as margins.
     */
    private val fixedChildIds = SparseBooleanArray()
    /**
     * Each stored entry is Margins.EMPTY when the item has no margins. The values are passed
     * through DimensionUtils.toPixels each time insets are applied.
     */
    private val childProperties = SparseArray<Margins?>()

    init {
        clipChildren = true

        // Create view hierarchy
        val helper = LayoutHelper(context)
        for (item in model.items) {
            val child = item.factory.createView(context, environment)
            // Constraints, flags and saved margins are all looked up by this id, so each container
            // needs its own.
            val childId = View.generateViewId()
            // Wrap the item in a FrameLayout.
            val container = FrameLayout(context).apply {
                id = childId
                addView(child, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            }
            // The container is added before the constraint set is applied, so applyTo finds it
            // among the children.
            addView(container)
            // Set child dimensions
            helper.setWidth(item.properties.width, childId)
            helper.setHeight(item.properties.height, childId)
            // Save and apply child margins
            val margins = item.properties.margins
            helper.setMargins(childId, margins)
            // Children flagged here receive the window insets unchanged.
            fixedChildIds.put(childId, item.properties.ignoreSafeArea)
            // Save the child's margins so that the insets can be added to them.
            childProperties.put(childId, margins ?: Margins.EMPTY)
        }

        // Bind common view properties to this view
        ViewUtils.bind(this, model)

        // Set up the constraints
        helper.constraintSet.applyTo(this)

        // Set up insets listener to detect when insets change and need to be applied
        ViewCompat.setOnApplyWindowInsetsListener(this, InsetsListener(helper))

        // Disable the appearing transition
        val t = LayoutTransition()
        // Children appear without animation. Other transition types keep their defaults.
        t.disableTransitionType(LayoutTransition.APPEARING)
        layoutTransition = t

        // Forward the model's hidden and enabled state to this view.
        model.listener = object : BaseModel.Listener {
            override fun setHidden(hidden: Boolean) {
                // GONE rather than INVISIBLE, so the hidden view takes no space.
                visibility = if (hidden) View.GONE else View.VISIBLE
            }

            override fun setEnabled(enabled: Boolean) {
                this@InsetsContainerView.isEnabled = enabled
            }
        }
    }

    private inner class InsetsListener constructor(
        private val helper: LayoutHelper
    ) : OnApplyWindowInsetsListener {

        override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            // This view's own handling runs first. Every later check uses the insets it returns.
            val compat = ViewCompat.onApplyWindowInsets(v, insets)
            val systemBars = compat.getInsets(WindowInsetsCompat.Type.systemBars())

            // Nothing to apply when the insets are consumed or there are no system bar insets.
            if (compat.isConsumed || systemBars == Insets.NONE) {
                // No child is dispatched to here, so each child keeps the margins from the last
                // pass.
                return WindowInsetsCompat.CONSUMED
            }

            // Apply insets to all the child containers as margins
            var insetChildren = false

            for (i in 0 until this@InsetsContainerView.childCount) {
                // Every child is a FrameLayout added in init, so the cast holds.
                val child = this@InsetsContainerView.getChildAt(i) as ViewGroup

                if (fixedChildIds.get(child.id, /* default= */false)) {

                    // Pass the insets through unchanged.
                    ViewCompat.dispatchApplyWindowInsets(child, compat)
                } else {

                    // The child gets the insets without the system bars, which are applied as margins.
                    val left = systemBars.left
                    val top = systemBars.top
                    val right = systemBars.right
                    val bottom = systemBars.bottom
                    // The bars are removed from what the child sees, so its content does not pad
                    // for them a second time.
                    ViewCompat.dispatchApplyWindowInsets(child, compat.inset(left, top, right, bottom))
                    var childMargins =
                        this@InsetsContainerView.childProperties[child.id]
                    val childId = child.id
                    if (childMargins == null) {
                        // Only reached for an id with no saved margins; the insets alone then
                        // become the margins.
                        childMargins = Margins(0, 0, 0, 0)
                    }
                    val context = helper.context
                    // Add the system bar insets to the child's margins.
                    val marginTop =
                        top + DimensionUtils.toPixels(context, childMargins.top).toInt()
                    // Example: a top margin that converts to 24 px under a 63 px top bar gives 87
                    // px.
                    with(helper.constraintSet) {
                        setMargin(childId, ConstraintSet.TOP, marginTop)
                        setMargin(
                            childId,
                            ConstraintSet.BOTTOM,
                            DimensionUtils.toPixels(context, childMargins.bottom).toInt() + bottom
                        )
                        setMargin(
                            childId,
                            ConstraintSet.START,
                            DimensionUtils.toPixels(context, childMargins.start).toInt() + systemBars.left
                        )
                        setMargin(
                            childId,
                            ConstraintSet.END,
                            DimensionUtils.toPixels(context, childMargins.end).toInt() + right
                        )
                    }
                    insetChildren = true
                }
            }

            // The set is applied once after all children are updated, and skipped when every child
            // was fixed.
            if (insetChildren) {
                val constraintSet = helper.constraintSet
                constraintSet.applyTo(this@InsetsContainerView)
            }

            // Consume the system bar insets
            return compat.inset(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        }
    }
}
