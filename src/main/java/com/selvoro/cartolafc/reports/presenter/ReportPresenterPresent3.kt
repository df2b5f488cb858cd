package com.selvoro.cartolafc.reports.presenter

import com.selvoro.cartolafc.reports.repository.Report
import com.selvoro.cartolafc.reports.repository.Type

/**
 * Return true or false depending on the Lucky Number filter
 */
internal class ReportPresenterPresent3(private val luckNumber: String?) : (Report) -> Boolean {
    /**
     * True only for raffle reports when no lucky number is known.
     */
    override fun invoke(thiz: Report): Boolean =
        thiz.type == Type.RAFFLE && luckNumber == null
}
