/*
 * Draws a horizontally scrolling bar chart in Compose, with one column per point whose bar grows
 * up or down from a shared dashed zero line. BarChart works out the zero line's position and the
 * height of one value unit from the extreme values, then passes both to ColumnItem for each point.
 * ColumnItem picks a positive, negative or empty bar and a matching label, and merges the column
 * into one accessibility description. Bars, slide-ins and counting labels all use the same 400 ms
 * tween from createBarAnimationSpec, so they move in step.
 */
@file:JvmName("BarChartKt")

package com.selvoro.cartolafc.barchart

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.expandVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import java.util.Locale
import kotlin.math.abs

@Composable
fun AxisLine(xAxis: Dp) {
    // Draws a dashed horizontal line across the full width, xAxis below the top of the canvas. The
    // dash lengths and the 4f stroke are raw pixels, not dp.
    val color = MaterialTheme.colors.secondary
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        onDraw = {
            val start = Offset(0f, xAxis.toPx())
            val end = Offset(size.width, xAxis.toPx())
            val dashPathEffect = PathEffect.dashPathEffect(
                floatArrayOf(10f, 14f), 0f
            )

            drawLine(
                color, start, end, 4f, pathEffect = dashPathEffect
            )
        }
    )
}

@Composable
fun BarChart(
    points: List<ChartPoint>,
    height: Dp,
    xAxisAccessibilityLabel: String,
    yAxisAccessibilityLabel: String,
    yAxisEmptyAccessibilityLabel: String,
    style: BarChartStyle = BarChartStyle(),
    scrollToIndex: Int? = null
) {
    // The top yLabelHeight of the column is kept out of the bar area, leaving room for the label
    // above the tallest positive bar.
    val possibleHeightScale = height - style.yLabelHeight

    // Only negative values count toward minValue and only positive ones toward maxValue, so each
    // falls back to 0f when that side has no bars.
    val minValue = points.filter { it.y != null && it.y < 0 }.minOfOrNull { it.y!! } ?: 0f
    val maxValue = points.filter { it.y != null && it.y > 0 }.maxOfOrNull { it.y!! } ?: 0f

    // Position of the zero line: the space is split in proportion to the negative and positive extremes
    val axisY = when {
        // With no nonzero values there is nothing to split, so the line sits in the middle.
        // Example for the else branch: a height of 200dp, min -5 and max 15 gives 200 - 5*200/20 =
        // 150dp, leaving 50dp below the line for negatives.
        minValue == 0f && maxValue == 0f -> possibleHeightScale / 2
        else -> possibleHeightScale - (abs(minValue) * possibleHeightScale)
            .div(abs(minValue) + abs(maxValue))
    }

    // Uses the same filtering as minValue and maxValue, so the same extremes feed the unit height.
    val minValueYAxis = points.filter { it.y != null && it.y < 0 }.minOfOrNull { it.y!! } ?: 0f
    val maxValueYAxis = points.filter { it.y != null && it.y > 0 }.maxOfOrNull { it.y!! } ?: 0f

    // Height of one unit of value
    val propToHeight = when {
        // A zero unit height makes every bar zero high, and the check keeps the division below
        // away from a zero sum. Example: 200dp over |-5| + 15 gives 10dp per unit, so a value of
        // 15 fills the 150dp above the line.
        minValueYAxis == 0f && maxValueYAxis == 0f -> 0.dp
        else -> possibleHeightScale / (abs(minValueYAxis) + maxValueYAxis)
    }

    // The scroll effect is keyed on the index, so it animates again only when scrollToIndex
    // changes to a new non-null value.
    val listState = rememberLazyListState().apply {
        scrollToIndex?.let {
            LaunchedEffect(it) {
                this@apply.animateScrollToItem(it)
            }
        }
    }

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 24.dp)
    ) {
        // One column per point, in list order. The index is passed on only to alternate column
        // backgrounds.
        items(points.count()) { index ->
            ColumnItem(
                points[index],
                index,
                axisY = axisY,
                height,
                possibleHeightScale,
                propToHeight,
                xAxisAccessibilityLabel,
                yAxisAccessibilityLabel,
                yAxisEmptyAccessibilityLabel,
                style
            )
        }
    }
}

@Composable
fun BarLabelNegative(
    chartPoint: ChartPoint,
    style: BarChartStyle,
    paddingTop: Dp,
    modifier: Modifier
) {
    // The label counts up from 0 to the point's value over the bar animation's duration. The !!
    // means this must only be called for a non-null y, as ColumnItem does for negative values.
    val y1Animation = remember { Animatable(0f) }
    // The key is constant, so the count runs once each time the label enters composition.
    LaunchedEffect(true) {
        y1Animation.animateTo(
            chartPoint.y!!,
            createBarAnimationSpec()
        )
    }
    // Semantics are cleared because the enclosing column supplies its own merged description.
    Text(
        text = y1Animation.value.formatValue(),
        modifier = modifier
            .padding(
                top = paddingTop + style.barPadding * 2
            )
            .clearAndSetSemantics {},
        color = MaterialTheme.colors.onSurface,
        fontSize = style.textFontSize,
        fontFamily = style.textFontFamilyResId?.let { FontFamily(Font(it)) }
    )
}

@Composable
fun BarLabelPositive(
    chartPoint: ChartPoint,
    style: BarChartStyle,
    paddingBottom: Dp,
    barHeight: Dp,
    modifier: Modifier
) {
    // The label counts from 0 to the value, as the negative label does. It also needs a non-null
    // y, which ColumnItem guarantees by calling it only for positive values.
    val y1Animation = remember { Animatable(0f) }
    LaunchedEffect(true) {
        y1Animation.animateTo(
            chartPoint.y!!,
            createBarAnimationSpec()
        )
    }
    val density = LocalDensity.current

    val barHeightPx = with(density) {
        barHeight.toPx().toInt()
    }
    // Starting hidden with a target of visible makes the enter transition play when the label
    // first composes.
    val visibleState = MutableTransitionState(
        initialState = false,
    )
    visibleState.targetState = true
    // The slide starts one bar height below the final place, so the label rises together with the
    // growing bar.
    AnimatedVisibility(
        visibleState = visibleState,
        modifier = modifier,
        enter = slideInVertically(createBarAnimationSpec()) { barHeightPx })
    {
        // The bottom padding is the distance to the zero line plus the bar height, which puts the
        // label just above the bar's top.
        Text(
            text = y1Animation.value.formatValue(),
            modifier = modifier
                .padding(
                    bottom = paddingBottom + barHeight
                )
                .clearAndSetSemantics {},
            color = MaterialTheme.colors.onSurface,
            fontSize = style.textFontSize,
            fontFamily = style.textFontFamilyResId?.let { FontFamily(Font(it)) }
        )
    }
}

@Composable
fun BarLabelNullOrZero(
    chartPoint: ChartPoint,
    style: BarChartStyle,
    paddingTop: Dp,
    modifier: Modifier
) {
    // A null value shows "-". A zero value is formatted, so it shows "0.00".
    Text(
        text = chartPoint.y?.formatValue() ?: "-",
        modifier = modifier
            .padding(
                top = paddingTop + style.barPadding * 2
            )
            .clearAndSetSemantics {},
        color = MaterialTheme.colors.onSurface,
        fontSize = style.textFontSize,
        fontFamily = style.textFontFamilyResId?.let { FontFamily(Font(it)) }
    )
}

@Composable
fun BarNegative(
    paddingTop: Dp,
    barHeight: Dp,
    style: BarChartStyle,
    modifier: Modifier
) {
    // Starts hidden and targets visible, so the expand animation runs on first composition.
    val visibleState = MutableTransitionState(
        initialState = false,
    )
    visibleState.targetState = true
    AnimatedVisibility(
        visibleState = visibleState,
        modifier = modifier,
        enter = expandVertically(createBarAnimationSpec(), Alignment.Top)
    ) {
        // The top padding is the zero line plus barPadding, and barPadding is taken off both ends
        // of the height. The visible bar therefore starts barPadding below the line.
        Box(
            modifier = Modifier
                .padding(
                    start = style.barPadding,
                    top = paddingTop,
                    end = style.barPadding
                )
                .clip(
                    RoundedCornerShape(
                        bottomStart = style.barCornerRadius,
                        bottomEnd = style.barCornerRadius
                    )
                )
                .fillMaxWidth()
                .height(barHeight - style.barPadding * 2)
                .background(
                    color = style.barNegativeColor
                )
        )
    }
}

@Composable
fun BarPositive(
    paddingBottom: Dp,
    barHeight: Dp,
    style: BarChartStyle,
    modifier: Modifier
) {
    // Starts hidden and targets visible, so the expand animation runs on first composition.
    val visibleState = MutableTransitionState(
        initialState = false,
    )
    visibleState.targetState = true
    AnimatedVisibility(
        visibleState = visibleState,
        modifier = modifier,
        enter = expandVertically(createBarAnimationSpec(), Alignment.Bottom)
    ) {
        // The bottom padding is the space under the zero line plus barPadding. Example: a 200dp
        // container with the line at 150dp gives 50dp plus padding, and a 150dp bar then ends
        // barPadding below the top.
        Box(
            modifier = Modifier
                .padding(
                    start = style.barPadding,
                    end = style.barPadding,
                    bottom = paddingBottom
                )
                .clip(
                    RoundedCornerShape(
                        topStart = style.barCornerRadius,
                        topEnd = style.barCornerRadius
                    )
                )
                .fillMaxWidth()
                .height(barHeight - style.barPadding * 2)
                .background(
                    color = style.barPositiveColor
                )
        )
    }
}

@Composable
fun ColumnItem(
    chartPoint: ChartPoint,
    index: Int,
    axisY: Dp,
    height: Dp,
    barContainerHeight: Dp,
    heightProportion: Dp,
    xAxisAccessibilityLabel: String,
    yAxisAccessibilityLabel: String,
    yAxisEmptyAccessibilityLabel: String,
    style: BarChartStyle
) {
    // mergeDescendants collects the column into one accessibility node. Example: x 3 and y 12.5
    // read as "<x label> 3, 12.50 <y label>.", and a null y uses the empty label instead.
    Column(
        modifier = Modifier
            .width(style.barWidth)
            .wrapContentHeight()
            .semantics(mergeDescendants = true) {
                val yAxisAccessibilityValue = chartPoint.y?.formatValue()?.let {
                    "$it $yAxisAccessibilityLabel"
                } ?: yAxisEmptyAccessibilityLabel
                contentDescription =
                    "$xAxisAccessibilityLabel ${chartPoint.x}, $yAxisAccessibilityValue."
            },
    ) {
        val y = chartPoint.y
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .background(
                    color = if (index % 2.0 == 0.0) MaterialTheme.colors.primary else MaterialTheme.colors.background
                )
        ) {
            // The bar length is the absolute value times the unit height, so negative bars get a
            // positive length. A null y gives 0.dp.
            val barHeight = y?.let { abs(it) * heightProportion } ?: 0.dp
            val paddingTop = axisY + style.barPadding
            // axisY is measured from the top of the bar area, so the space below the line is the
            // container height minus axisY.
            val paddingBottom = barContainerHeight - axisY + style.barPadding
            // The bar area sits at the bottom of the full-height column, leaving the reserved
            // label strip above it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(barContainerHeight)
                    .align(Alignment.BottomCenter)
            ) {
                // A null or zero y draws no bar, only the axis line.
                when {
                    y == null -> {}
                    y > 0 -> BarPositive(
                        paddingBottom,
                        barHeight,
                        style = style,
                        modifier = Modifier.align(Alignment.BottomCenter)
                    )
                    y < 0 -> BarNegative(
                        paddingTop,
                        barHeight,
                        style,
                        modifier = Modifier.align(Alignment.TopCenter)
                    )
                    else -> {}
                }
                // Drawn after the bar, so the dashed line paints over it.
                AxisLine(axisY)
            }
            when {
                // The label branches match the bar branches, except that null and zero both show
                // the plain label with no animation.
                y == null -> BarLabelNullOrZero(
                    chartPoint,
                    style,
                    paddingTop,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
                y > 0 -> BarLabelPositive(
                    chartPoint,
                    style,
                    paddingBottom,
                    barHeight,
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
                y < 0 -> BarLabelNegative(
                    chartPoint,
                    style,
                    paddingTop,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
                else -> BarLabelNullOrZero(
                    chartPoint,
                    style,
                    paddingTop,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }

        // Shows the x value below the column, in the secondary colour when the point has no value.
        Text(
            text = "#${chartPoint.x}",
            modifier = Modifier
                .padding(4.dp)
                .align(Alignment.CenterHorizontally)
                .clearAndSetSemantics {},
            color = y?.let { MaterialTheme.colors.onSurface } ?: MaterialTheme.colors.secondary,
            fontSize = style.textFontSize,
            fontFamily = style.textFontFamilyResId?.let { FontFamily(Font(it)) }
        )
    }
}

/**
 * Generic in T so the same tween serves the Float label counter and the size and offset
 * transitions of the bars.
 */
fun <T> createBarAnimationSpec(): TweenSpec<T> {
    return TweenSpec(
        durationMillis = 400,
        easing = FastOutSlowInEasing,
    )
}

/**
 * The English locale fixes the decimal separator as a point on every device. Example: 3.456f gives
 * "3.46" and -1f gives "-1.00".
 */
fun Float.formatValue() = String.format(Locale.ENGLISH, "%.2f", this)
