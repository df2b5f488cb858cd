package com.selvoro.cartolafc.melvivo.athletecard.view

import androidx.annotation.DrawableRes

data class ValuationViewModel(
    val valuationValue: String,
    @DrawableRes val valuationIconResID: Int?,
    val contentDescriptionIconValuation: String?,
    val valuationText: String?,
    val valuationTitle: String,
    val shouldShowValuation: Boolean,
)
