/*
 * Fetches reports over HTTP on a background coroutine, converts each entry into a ReportVO with
 * string codes for type and segmentation, and posts them as a ReportsLoaded event tagged 10210
 * along with any error the result carries. API and I/O failures go to the error handler with the
 * same 10210 instead of an event.
 */
package br.com.ralratro.cartolafc.report.repository.http

import events.ReportsLoaded
import br.com.ralratro.cartolafc.model.entities.ReportVO
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.reports.repository.ReportEntry
import com.selvoro.cartolafc.reports.repository.ReportRepository
import com.selvoro.cartolafc.reports.repository.Segmentation
import com.selvoro.cartolafc.reports.repository.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.IOException
import base.HttpRepositoryBase

class ReportRepositoryHttpImpl : HttpRepositoryBase() {

    /**
     * Built on first fetch, so Auth.AuthHolder.instance is read then, not at construction.
     */
    private val reportsRepository: ReportRepository by lazy {
        ReportRepository.Builder()
            .apply { auth = Auth.AuthHolder.instance }
            .build()
    }

    fun recoverReports() {
        // The coroutine runs on GlobalScope, so this call returns at once and is not tied to any
        // caller's lifecycle; results arrive only through the event or the error handler.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                reportsRepository.fetchReports().run {
                    val error = this.error
                    // The error in the result is forwarded with the mapped data, so an event is
                    // posted even when error is set.
                    eventManager.dispatcher.post(ReportsLoaded(data.map { it.toReportVO() }, 10210, error))
                }
            } catch (e: ElravexException) {
                errorHandler.handleError(e.code, 10210)
            } catch (e: IOException) {
                errorHandler.handleThrowable(e, 10210)
            }
        }
    }

    private fun ReportEntry.toReportVO(): ReportVO {
        return ReportVO(
                id = id,
                type = when (type) {
                    Type.SURVEY -> "pesquisa"
                    Type.RAFFLE -> "sorteio"
                    Type.END_GAME -> "final_temporada"
                    Type.HIGHLIGHT_LEAGUE -> "anuncios_ligas"
                    Type.BECOME_PRO -> "divulgacoes_pro"
                    Type.PENDING_PAYMENT -> "pagamento_pendente"
                    else -> "aviso_mercado"
                },
                segmentation = when (segmentation) {
                    Segmentation.FREE -> "free"
                    Segmentation.PRO -> "pro"
                    else -> "all"
                },
                startDate = startDate,
                endDate = endDate,
                title = title,
                description = description,
                imageUrl = imageUrl,
                url = url
        )
    }
}
