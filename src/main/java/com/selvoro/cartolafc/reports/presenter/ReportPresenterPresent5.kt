/*
 * A filter predicate that matches highlight-league reports whose deep link carries a slug found in
 * the given league slugs.
 */
package com.selvoro.cartolafc.reports.presenter

import android.net.Uri
import com.selvoro.cartolafc.reports.repository.Report
import com.selvoro.cartolafc.reports.repository.Type

/**
 * Return true or false depending on the League filter
 */
internal class ReportPresenterPresent5(
    private val presenter: ReportListPresenter,
    private val leagueSlugs: List<String>
) : (Report) -> Boolean {
    override fun invoke(thiz: Report): Boolean {
        if (thiz.type != Type.HIGHLIGHT_LEAGUE) {
            return false
        }
        val deepLink = thiz.deepLink ?: ""
        val parse = Uri.parse(deepLink)
        // If the deep link has no slug parameter, this is null, and a list of non-null strings
        // never contains null, so the report is not matched.
        val targetLeagueSlug = parse.getQueryParameter("slug")
        return targetLeagueSlug in leagueSlugs
    }
}
