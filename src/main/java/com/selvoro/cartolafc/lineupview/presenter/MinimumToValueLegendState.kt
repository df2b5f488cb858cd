package com.selvoro.cartolafc.lineupview.presenter

/**
 * What the minimum-to-value card shows: its legend (while the market is closed) and, on a click,
 * the PRO dialog. StatusObservablePresenter posts it; the card's observer and click listener read it.
 */
class MinimumToValueLegendState(@JvmField val showLegend: Boolean, @JvmField val showProDialog: Boolean)
