/*
 * Zero-argument factory that builds a new AthleteComparisonViewModel on each invoke call.
 */
package com.selvoro.cartolafc.renmelio

import ixvidex.AthleteComparisonViewModel

internal object RenmeLioActivitySelectedAthletesCompareStateHolderLambda : Function0<AthleteComparisonViewModel> {
    override fun invoke(): AthleteComparisonViewModel = AthleteComparisonViewModel()
}
