/*
 * Maps a report to its view model, giving the title and action one shared color and passing along
 * the lucky number and a navigation bundle.
 */
package com.selvoro.cartolafc.reports.presenter

import com.selvoro.cartolafc.reports.repository.Report
import com.selvoro.cartolafc.reports.repository.Type
import com.selvoro.cartolafc.reports.view.NavigationBundle
import com.selvoro.cartolafc.reports.view.ReportViewModel
import com.selvoro.cartolafc.ui.theme.Colors

internal class ReportPresenterPresent6(private val presenter: ReportListPresenter, private val luckNumber: String?) :
    (Report) -> ReportViewModel {
    override fun invoke(thiz: Report): ReportViewModel =
        thiz.run {
            // A report counts as a link only when it has action text plus either a URL or a deep
            // link.
            val isLink = linkText != null && (linkUrl != null || deepLink != null)
            // Links use the report's own color, or orange if it has none, while non-links are
            // always black.
            val linkColor = if (isLink) color ?: Colors.Orange else Colors.Black
            // Raffle reports get no title.
            ReportViewModel(
                title = if (type != Type.RAFFLE) title else null,
                titleTextColor = linkColor,
                description = description,
                luckNumber = luckNumber,
                actionText = linkText,
                actionTextColor = linkColor,
                imageUrl = imageUrl,
                navigationBundle = NavigationBundle(type, linkUrl, deepLink)
            )
        }
}
