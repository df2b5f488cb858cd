/*
 * Draws a modal bottom sheet styled as a tilted football pitch, with caller content placed on top.
 * AthleteFieldBottomSheetLayout hands the caller's sheet state to ModalBottomSheetLayout and
 * builds the whole sheet body inside one Box: a layered background, an optional gradient border,
 * two groups of pitch artwork, then the caller's content. The private Modifier extensions
 * bodyBackground and bottomGradient take the same optional colours and fall back to theme values
 * when those colours are null. lineColor tints all four drawables the same way.
 */
package com.selvoro.cartolafc.lineupview.view.newbottomsheet.main

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.lineupview.R
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors

/**
 * Opening and closing are driven only through sheetState. Every colour is optional; null falls
 * back to theme defaults or, for the border, to no border at all.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AthleteFieldBottomSheetLayout(
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState,
    topColor: Color? = null,
    bottomColor: Color? = null,
    lineColor: Color? = null,
    content: @Composable () -> Unit
) {
    // The corner radius of 20.dp matches the border shape in bottomGradient, so the border follows
    // the sheet's rounded corners.
    ModalBottomSheetLayout(
        modifier = modifier,
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(20.dp),
        scrimColor = Color.Black.copy(alpha = 0.7f),
        sheetContent = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 56.dp)
                    .wrapContentHeight()
                    .bodyBackground(topColor, bottomColor)
                    .bottomGradient(bottomColor)
            ) {
                // field outline and center circle, tilted
                Box(modifier = Modifier.offset(y = 20.dp)) {
                    // The images are not positioned in the layout flow. They overlap at the Box's
                    // top-start, and rotate(-6f) tilts the outline 6 degrees counter-clockwise.
                    ElravexImage(
                        R.drawable.field_outline,
                        null,
                        Modifier
                            .fillMaxWidth()
                            .rotate(-6f),
                        ContentScale.FillWidth,
                        colorFilter = ColorFilter.tint(
                            (lineColor ?: ElravexColors.fieldLine).copy(alpha = 0.3f)
                        )
                    )
                    // This image is tilted one degree less than the outline and pushed a further
                    // 10.dp down, so it sits 30.dp below the sheet top in total.
                    ElravexImage(
                        R.drawable.mark_circle,
                        null,
                        Modifier
                            .fillMaxWidth()
                            .rotate(-5f)
                            .offset(y = 10.dp),
                        ContentScale.FillWidth,
                        colorFilter = ColorFilter.tint(
                            (lineColor ?: ElravexColors.fieldLine).copy(alpha = 0.3f)
                        )
                    )
                }
                // The shadow and grass both start 180.dp below the top and are stacked in the same
                // place, with the grass drawn over the shadow.
                Box(modifier = Modifier.offset(y = 180.dp)) {
                    ElravexImage(
                        R.drawable.bottomsheet_shadow,
                        null,
                        Modifier.fillMaxWidth(),
                        ContentScale.FillWidth,
                        colorFilter = ColorFilter.tint(
                            (lineColor ?: ElravexColors.fieldLine).copy(alpha = 0.3f)
                        )
                    )
                    ElravexImage(
                        R.drawable.gramado,
                        null,
                        Modifier.fillMaxWidth(),
                        ContentScale.FillWidth,
                        colorFilter = ColorFilter.tint(
                            (lineColor ?: ElravexColors.fieldLine).copy(alpha = 0.3f)
                        )
                    )
                }
                // Declared last, so the caller's content is drawn above all the pitch artwork.
                content()
            }
        },
        content = { }
    )
}

/**
 * Two fills are stacked. First comes the opaque base, which is bottomColor or the theme sheet
 * colour. Over it goes topColor at 5% alpha; with no topColor, Color.Unspecified is used instead.
 */
private fun Modifier.bodyBackground(topColor: Color?, bottomColor: Color?) = background(
    color = bottomColor ?: ElravexColors.sheetBackground,
    shape = RectangleShape
).background(
    color = (topColor ?: Color.Unspecified).copy(alpha = 0.05f),
    shape = RectangleShape
)

/**
 * The border is added only when a bottomColor is given.
 */
private fun Modifier.bottomGradient(bottomColor: Color?): Modifier {
    return if (bottomColor != null) {
        // The border fades through three accent colours at 60% alpha into Color.Unspecified within
        // the first 50 pixels from the top, so only the upper edge shows the gradient.
        border(
            width = 1.dp,
            brush = Brush.verticalGradient(
                colors = listOf(
                    ThemeAccentColors.gradientFirst.copy(alpha = 0.6f),
                    ThemeAccentColors.gradientSecond.copy(alpha = 0.6f),
                    ThemeAccentColors.gradientThird.copy(alpha = 0.6f),
                    Color.Unspecified
                ),
                startY = 0f,
                endY = 50f
            ),
            shape = RoundedCornerShape(20.dp)
        )
    } else {
        // With no bottomColor, the modifier chain is returned unchanged.
        this
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
@Preview
private fun BottomSheetLayoutPreview() {
    // The sheet starts expanded, and confirmValueChange accepts every state change. Because no
    // colours are passed, the preview shows the theme defaults without a border.
    ElravexTheme {
        AthleteFieldBottomSheetLayout(
            modifier = Modifier,
            sheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Expanded,
                confirmValueChange = { true }
            ),
            content = { }
        )
    }
}
