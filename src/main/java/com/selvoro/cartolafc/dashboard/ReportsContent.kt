/*
 * Renders the reports dashboard item, choosing the layout by how many reports are held and routing
 * clicks to the optional ReportsViewCallback.
 */
package com.selvoro.cartolafc.dashboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.dashboard.reports.view.MultiplesReportsLayout
import com.selvoro.cartolafc.dashboard.reports.view.ReportsViewCallback
import com.selvoro.cartolafc.reports.view.ReportItemLayout
import com.selvoro.cartolafc.reports.view.ReportViewModel

// A single report is shown inline; several are summarised in one clickable card.
internal class ReportsContent(
        private val reports: List<ReportViewModel>,
        private val reportClickListener: ReportsViewCallback?,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
            itemScope: LazyItemScope,
    ) {
        // Exactly one report is shown inline, and clicking it reports that report as selected; any
        // other count, zero included, takes the else branch.
        if (reports.size == 1) {
            ReportItemLayout(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    report = reports[0],
                    onClickListener = ReportSelectHandler(reportClickListener),
            )
        } else {
            // For example, three reports give one card with count 3 whose click, through
            // ReportsDismissHandler, calls onReportsDismissed instead of selecting a report; both
            // layouts use 16 dp horizontal padding.
            MultiplesReportsLayout(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .clickable(onClick = ReportsDismissHandler(reportClickListener)),
                    count = reports.size,
            )
        }
    }
}
