/*
 * One statistic: title and value as text plus a drawable icon id.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio.result.view

import androidx.annotation.DrawableRes

data class StatisticViewModel(val title: String, val value: String, @DrawableRes val iconResId: Int)
