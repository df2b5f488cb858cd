/*
 * True only for PRO-segment entries while isPro is false; once isPro is true, it matches nothing.
 */
package com.selvoro.cartolafc.reports.presenter

import com.selvoro.cartolafc.reports.repository.ReportEntry
import com.selvoro.cartolafc.reports.repository.Segmentation

internal class ProSegmentFilter(private val isPro: Boolean) : (ReportEntry) -> Boolean {
    override fun invoke(entry: ReportEntry) = entry.segmentation == Segmentation.PRO && !isPro
}
