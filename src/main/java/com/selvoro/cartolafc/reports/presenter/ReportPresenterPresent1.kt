package com.selvoro.cartolafc.reports.presenter

import com.selvoro.cartolafc.reports.repository.Report
import com.selvoro.cartolafc.reports.repository.Segmentation

/**
 * Return true or false depending on the Pro subscription filter
 */
internal class ReportPresenterPresent1(private val isPro: Boolean) : (Report) -> Boolean {
    /**
     * True only for Pro-segmented reports when the user has no Pro subscription.
     */
    override fun invoke(thiz: Report): Boolean =
        thiz.segmentationType == Segmentation.PRO && !isPro
}
