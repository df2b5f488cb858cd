/*
 * Filters and decorates report entries for display. League ads whose deep link slug is in
 * leagueSlug are dropped, raffle entries are dropped when luckyNumber is null or empty, the rest
 * goes through paymentFilter.filterPendingPayments, and then only entries whose segmentation
 * matches isPro or is "all" are kept. Each kept entry is updated in place with the lucky number, a
 * deep link, a parsed color and a numeric type code. A null report list stays null through the
 * local filters.
 */
package br.com.ralratro.cartolafc.report.repository.service

import android.graphics.Color
import android.net.Uri
import br.com.ralratro.cartolafc.base.repository.service.BaseService
import br.com.ralratro.cartolafc.model.entities.ReportVO
import br.com.ralratro.cartolafc.report.filter.ReportPaymentFilterImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.pendingpayment.PendingPaymentRepository

class ReportServiceImpl : BaseService() {

    /**
     * Built once for each service instance, using a pending-payment repository that takes the
     * shared Auth holder instance.
     */
    val paymentFilter: ReportPaymentFilterImpl

    init {
        paymentFilter = ReportPaymentFilterImpl(
            source = PendingPaymentRepository.Builder().apply {
                auth = Auth.AuthHolder.instance
            }.build()
        )
    }

    suspend fun formatReport(isPro: Boolean,
                             report: List<ReportVO>?,
                             leagueSlug: List<String>?,
                             luckyNumber: String?): List<ReportVO>? {
        var mutableReports = report
        /**
         * Removes league ads whose deep link points to one of the given league slugs.
         */
        if (leagueSlug != null) {
            mutableReports = mutableReports?.filterTo(ArrayList()) {
                val itRepostType = it.type
                val itDeeplink = it.deepLink

                return@filterTo !((itRepostType == "anuncios_ligas") &&
                        (!itDeeplink.isNullOrEmpty()) &&
                        (leagueSlug.contains(Uri.parse(it.deepLink)?.getQueryParameter("slug"))))
            }
        }

        /**
         * Removes raffle reports when there is no lucky number.
         */
        if (luckyNumber.isNullOrEmpty()) {
            mutableReports = mutableReports?.filterTo(ArrayList()) {
                return@filterTo !(it.type == "sorteio" && luckyNumber.isNullOrEmpty())
            }
        }

        mutableReports = paymentFilter.filterPendingPayments(mutableReports)

        return mutableReports
                ?.filterTo(ArrayList()) {
                    // With isPro true, "pro" and "all" entries are kept; a null or unrecognised
                    // segmentation value is always dropped.
                    return@filterTo (it.segmentationType == "pro" && isPro) ||
                            (it.segmentationType == "free" && !isPro) ||
                            it.segmentationType == "all"
                }
                ?.apply {
                    forEach { it ->
                        it.luckyNumber = luckyNumber
                        it.deepLink = if (it.deepLink.isNullOrEmpty()) {
                            it.linkUrl
                        } else {
                            it.deepLink
                        }

                        // A color string that Color.parseColor rejects yields null instead of
                        // failing the whole formatting.
                        it.formattedColor = try {
                            Color.parseColor(it.color)
                        } catch (e: IllegalArgumentException) {
                            null
                        }

                        // Types not listed leave formattedReportType unchanged; "aviso_mercado"
                        // and "pagamento_pendente" share the same code.
                        when (it.type) {
                            "sorteio" -> it.formattedReportType = 1212
                            "final_temporada" -> it.formattedReportType = 1313
                            "aviso_mercado" -> it.formattedReportType = 1010
                            "pesquisa" -> it.formattedReportType = 1111
                            "divulgacoes_pro" -> it.formattedReportType = 1515
                            "anuncios_ligas" -> it.formattedReportType = 1414
                            "pagamento_pendente" -> it.formattedReportType = 1010
                        }
                    }
                }
    }
}
