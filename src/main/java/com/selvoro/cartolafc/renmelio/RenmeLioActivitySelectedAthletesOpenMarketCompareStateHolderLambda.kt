/*
 * Zero-argument factory that returns a newly created CompareAthletesOpenViewModel whenever invoke
 * runs.
 */
package com.selvoro.cartolafc.renmelio

import openmarketcompare.CompareAthletesOpenViewModel

internal object RenmeLioActivitySelectedAthletesOpenMarketCompareStateHolderLambda : Function0<CompareAthletesOpenViewModel> {
    override fun invoke(): CompareAthletesOpenViewModel = CompareAthletesOpenViewModel()
}
