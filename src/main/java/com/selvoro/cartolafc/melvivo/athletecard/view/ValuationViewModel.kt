/*
 * Display data for a valuation: value and title strings, a nullable icon, description and text,
 * and a show flag.
 */
package com.selvoro.cartolafc.melvivo.athletecard.view

import androidx.annotation.DrawableRes

data class ValuationViewModel(
    @JvmField val valuationValue: String,
    @DrawableRes val valuationIconResID: Int?,
    val contentDescriptionIconValuation: String?,
    @JvmField val valuationText: String?,
    @JvmField val valuationTitle: String,
    @JvmField val shouldShowValuation: Boolean,
)
