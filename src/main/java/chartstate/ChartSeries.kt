package chartstate

import com.selvoro.cartolafc.barchart.ChartPoint

/**
 * One bar series of the athlete chart: a point a round, the unit shown on the value axis and the
 * message shown when no point has a value.
 */
data class ChartSeries(
    val points: List<ChartPoint>,
    val yLabel: String,
    val emptyMessage: String,
    val xLabel: String = ""
)
