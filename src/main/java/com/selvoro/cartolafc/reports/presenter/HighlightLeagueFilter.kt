/*
 * Matches highlight-league entries whose url slug query parameter appears in leagueSlugs; other
 * entry types never match.
 */
package com.selvoro.cartolafc.reports.presenter

import android.net.Uri

import com.selvoro.cartolafc.reports.repository.ReportEntry
import com.selvoro.cartolafc.reports.repository.Type

internal class HighlightLeagueFilter(
    private val presenter: ReportsPresenterImpl,
    private val leagueSlugs: List<String>
) : (ReportEntry) -> Boolean {
    override fun invoke(entry: ReportEntry): Boolean {
        if (entry.type == Type.HIGHLIGHT_LEAGUE) {
            // No slug parameter yields null, matching nothing; ?slug=abc matches when leagueSlugs
            // holds abc.
            val slug = Uri.parse(entry.url ?: "").getQueryParameter("slug")
            return leagueSlugs.any { it == slug }
        }
        return false
    }
}
