package com.selvoro.cartolafc.dralelio.home.valsavio.result.view

/**
 * valsavioTotal is stored apart from the list; nothing ties it to statistics.size.
 */
data class StatisticsViewModel(val valsavioTotal: Int, val statistics: List<StatisticViewModel>)
