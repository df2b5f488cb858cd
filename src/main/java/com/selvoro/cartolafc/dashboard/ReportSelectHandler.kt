/*
 * Forwards a selected report to the optional ReportsViewCallback through onReportSelected; when no
 * callback is set, the selection is ignored.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.reports.view.ReportsViewCallback
import com.selvoro.cartolafc.reports.view.ReportViewModel

internal class ReportSelectHandler(
    private val reportClickListener: ReportsViewCallback?,
) : (ReportViewModel) -> Unit {
    override fun invoke(report: ReportViewModel) {
        reportClickListener?.onReportSelected(report)
    }
}
