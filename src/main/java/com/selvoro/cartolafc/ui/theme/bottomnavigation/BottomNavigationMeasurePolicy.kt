/*
 * Places a bottom-bar icon and an optional label in the full available height. With no label, the
 * icon is centred. With a label, the label is anchored near the bottom by its last baseline, and
 * the icon moves by an offset scaled by progress. The label is drawn only while progress is
 * non-zero.
 */
package com.selvoro.cartolafc.ui.theme.bottomnavigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.roundToInt

// The gap between the label's baseline and the bottom edge.
private val textSpacingDp = BottomNavDimens.iconPadding.dp

class BottomNavigationMeasurePolicy(
    val content: (@Composable () -> Unit)?,
    val progress: Float
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val iconPlaceable = measurables.first { it.layoutId == "icon" }.measure(constraints)

        // minHeight is dropped so the label is measured at its natural height instead of being
        // stretched to the slot's minimum.
        val textPlaceable = if (content != null) {
            measurables
                .first { it.layoutId == "label" }
                .measure(constraints.copy(minHeight = 0))
        } else {
            null
        }

        return if (content == null) {
            val height = constraints.maxHeight
            val contentY = (height - iconPlaceable.height) / 2

            layout(iconPlaceable.width, height) {
                iconPlaceable.placeRelative(0, contentY)
            }
        } else {
            val height = constraints.maxHeight
            val textBaseline = textPlaceable!![LastBaseline]
            val textPadding = textSpacingDp.roundToPx()
            val iconY = (height - iconPlaceable.height) / 2
            // This is the icon's top when progress is 1: the slot height minus the icon and two
            // paddings.
            val textContentHeight = height - textPadding * 2 - iconPlaceable.height
            val textY = height - textBaseline - textPadding
            // The width covers the label even at progress 0, when the label is not placed, so the
            // slot keeps one width in both states.
            val contentWidth = max(textPlaceable.width, iconPlaceable.width)
            val iconX = (contentWidth - iconPlaceable.width) / 2
            val textX = (contentWidth - textPlaceable.width) / 2
            // Icon slides between its centred and its raised position as the progress moves
            val offset = ((1 - progress) * (iconY - textContentHeight)).roundToInt()

            // Example: height 150, icon 72 and padding 12 give iconY 39 and textContentHeight 54.
            // At progress 0 the offset is -15, so the icon sits at 39, centred. At progress 1 it
            // sits at 54.
            layout(contentWidth, height) {
                if (progress != 0f) {
                    textPlaceable.placeRelative(textX, textY + offset)
                }
                iconPlaceable.placeRelative(iconX, textContentHeight + offset)
            }
        }
    }
}
