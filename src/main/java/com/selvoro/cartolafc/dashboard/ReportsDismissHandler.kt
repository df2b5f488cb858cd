/*
 * Relays a click to onReportsDismissed on the optional ReportsViewCallback, and does nothing when
 * none is set.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.reports.view.ReportsViewCallback

internal class ReportsDismissHandler(
    private val reportClickListener: ReportsViewCallback?,
) : () -> Unit {
    override fun invoke() {
        reportClickListener?.onReportsDismissed()
    }
}
