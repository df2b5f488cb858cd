/*
 * Hosts the Compose BarChart inside a classic Android View, so XML layouts and View code can show
 * it. Callers set the public properties, and Content reads them when it composes, wrapping the
 * chart in ElravexTheme at a fixed 142 dp height.
 */
package com.selvoro.cartolafc.barchart

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.ui.theme.ElravexTheme

class BarChartLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    var points: List<ChartPoint> = emptyList()
    var style: BarChartStyle = BarChartStyle()
    var xLabel: String = ""
    var yLabel: String = ""
    var emptyMessage: String = ""
    /**
     * Round number matched against each ChartPoint.x to choose the bar the chart scrolls to.
     */
    var selectedRound: Int? = null

    @Composable
    override fun Content() {
        ElravexTheme {
            BarChart(
                points = points,
                height = 142.dp,
                xAxisAccessibilityLabel = xLabel,
                yAxisAccessibilityLabel = yLabel,
                yAxisEmptyAccessibilityLabel = emptyMessage,
                style = style,
                scrollToIndex = points.indexOfFirst { it.x == selectedRound }.takeIf { it >= 0 }
            )
        }
    }

}
