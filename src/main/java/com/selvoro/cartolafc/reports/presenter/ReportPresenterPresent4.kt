package com.selvoro.cartolafc.reports.presenter

import com.selvoro.cartolafc.reports.repository.Report
import com.selvoro.cartolafc.reports.repository.Type

/**
 * Return true or false depending on the Pending Payment filter
 */
internal class ReportPresenterPresent4(private val hasPendingPayment: Boolean) :
    (Report) -> Boolean {
    /**
     * True only for pending-payment reports when the user has no pending payment.
     */
    override fun invoke(thiz: Report): Boolean =
        thiz.type == Type.PENDING_PAYMENT && !hasPendingPayment
}
