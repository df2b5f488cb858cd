/*
 * Holds one bar's data: an integer x, which BarChartLayout matches against selectedRound, and a
 * nullable y.
 */
package com.selvoro.cartolafc.barchart

data class ChartPoint(val x: Int, val y: Float?)
