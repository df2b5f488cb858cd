/*
 * Removes reports of type "pagamento_pendente" from a report list unless the payment repository
 * says the user has a pending payment, in which case the list comes back unchanged.
 */
package br.com.ralratro.cartolafc.report.filter

import br.com.ralratro.cartolafc.model.entities.ReportVO
import com.selvoro.cartolafc.pendingpayment.PendingPaymentRepository

class ReportPaymentFilterImpl(
    source: PendingPaymentRepository
) {
    private val paymentRepository: PendingPaymentRepository = source

    // Pending-payment reports are only kept while the user has a pending payment.
    suspend fun filterPendingPayments(reports: List<ReportVO>?): List<ReportVO>? {
        if (hasPendingPayment()) return reports
        // A null list stays null, and the remaining reports keep their order.
        return reports?.filter { it.type != "pagamento_pendente" }
    }

    suspend fun hasPendingPayment(): Boolean {
        return paymentRepository.hasPendingPayment().data
    }
}
