/*
 * True only for RAFFLE entries when luckNumber is null; any non-null luck number turns the match
 * off.
 */
package com.selvoro.cartolafc.reports.presenter

import com.selvoro.cartolafc.reports.repository.ReportEntry
import com.selvoro.cartolafc.reports.repository.Type

internal class RaffleWithoutLuckNumberFilter(private val luckNumber: String?) : (ReportEntry) -> Boolean {
    override fun invoke(entry: ReportEntry) = entry.type == Type.RAFFLE && luckNumber == null
}
