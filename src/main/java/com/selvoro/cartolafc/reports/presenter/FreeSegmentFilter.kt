/*
 * True only for FREE-segment entries, and then only when isPro is true; with isPro false it
 * matches nothing.
 */
package com.selvoro.cartolafc.reports.presenter

import com.selvoro.cartolafc.reports.repository.ReportEntry
import com.selvoro.cartolafc.reports.repository.Segmentation

internal class FreeSegmentFilter(private val isPro: Boolean) : (ReportEntry) -> Boolean {
    override fun invoke(entry: ReportEntry) = entry.segmentation == Segmentation.FREE && isPro
}
