package com.selvoro.cartolafc.reports.presenter

import com.selvoro.cartolafc.reports.repository.Report
import com.selvoro.cartolafc.reports.repository.Segmentation

/**
 * Return true or false depending on the Free subscription filter
 */
internal class ReportPresenterPresent2(private val isPro: Boolean) : (Report) -> Boolean {
    /**
     * True only for Free-segmented reports when the user has a Pro subscription.
     */
    override fun invoke(thiz: Report): Boolean =
        thiz.segmentationType == Segmentation.FREE && isPro
}
