package br.com.ralratro.cartolafc.report.filter

import br.com.ralratro.cartolafc.model.entities.ReportVO

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.pendingpayment.PendingPaymentRepository

interface ReportPaymentFilter {

    suspend fun filter(reports: List<ReportVO>): List<ReportVO>

    companion object Factory {

        // Created once on first use of Factory, so every filter from make() shares this
        // repository.
        private val pendingPaymentRepository = PendingPaymentRepository.Builder().apply { auth = Auth.AuthHolder.instance }.build()

        fun make(): ReportPaymentFilterImpl {
            return ReportPaymentFilterImpl(pendingPaymentRepository)
        }
    }
}
