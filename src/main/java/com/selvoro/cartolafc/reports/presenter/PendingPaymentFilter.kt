/*
 * True only for PENDING_PAYMENT entries when hasPendingPayment is false; with a pending payment
 * present, no entry matches.
 */
package com.selvoro.cartolafc.reports.presenter

import com.selvoro.cartolafc.reports.repository.ReportEntry
import com.selvoro.cartolafc.reports.repository.Type

internal class PendingPaymentFilter(private val hasPendingPayment: Boolean) : (ReportEntry) -> Boolean {
    override fun invoke(entry: ReportEntry) = entry.type == Type.PENDING_PAYMENT && !hasPendingPayment
}
