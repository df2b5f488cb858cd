/*
 * Turns each report entry into a ReportRowModel: color depends on tag and link presence, raffle
 * rows lose their title, and every row carries the same luckNumber.
 */
package com.selvoro.cartolafc.reports.presenter

import com.selvoro.cartolafc.reports.repository.ReportEntry
import com.selvoro.cartolafc.reports.repository.Type
import com.selvoro.cartolafc.ui.theme.ElravexColors

import reportrow.ReportRowModel
import reportrow.ReportRowTag

internal class ReportRowMapper(
    private val presenter: ReportsPresenterImpl,
    private val luckNumber: String?
) : (ReportEntry) -> ReportRowModel {
    override fun invoke(entry: ReportEntry): ReportRowModel {
        // Only entries with a tag and a deep link or url use their own color
        val tag = entry.tag?.takeIf {
            entry.deepLink != null || entry.url != null
        }

        // E.g. tag set but no deepLink or url gives InactiveColor, even when entry.color exists.
        val color = if (tag != null) {
            entry.color ?: ElravexColors.DefaultColor
        } else {
            ElravexColors.InactiveColor
        }
        val title = when (entry.type) {
            Type.RAFFLE -> null
            else -> entry.title
        }

        // The model still gets the unfiltered entry.tag, so tag text shows on inactive rows; the
        // chosen color fills both color slots.
        return ReportRowModel(
            title,
            color,
            entry.subtitle,
            luckNumber,
            entry.tag,
            color,
            entry.description,
            ReportRowTag(
                type = entry.type,
                deepLink = entry.deepLink,
                url = entry.url
            )
        )
    }
}
