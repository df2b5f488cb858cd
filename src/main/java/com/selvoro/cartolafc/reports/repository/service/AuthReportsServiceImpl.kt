/*
 * Fetches reports from the authenticated API and maps each response item into a Report. It builds
 * a token from the current user's access token, awaits the call, turns blank optional strings into
 * null, parses the color, and translates the type and segmentation strings into enums with
 * fallbacks.
 */
package com.selvoro.cartolafc.reports.repository.service

import androidx.compose.ui.graphics.Color
import com.selvoro.cartolafc.api.auth.reports.AuthReportsServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.reports.repository.Report
import com.selvoro.cartolafc.reports.repository.Segmentation
import com.selvoro.cartolafc.reports.repository.Type

internal class AuthReportsServiceImpl(
    private val api: AuthReportsServiceAPI,
    private val provider: Auth
) : ReportService {

    override suspend fun fetchReports(): List<Report> {
        val token = getToken()
        val resultModel = api.get(token).suspend()
        val result = resultModel.map {
            Report(
                title = it.title.orEmpty(),
                description = it.description.orEmpty(),
                colorString = it.color?.takeIf { it.isNotBlank() },
                color = it.color?.takeIf { it.isNotBlank() }?.let{ conversaoHexaParaCor(it) },
                imageUrl = it.imageUrl?.takeIf { it.isNotBlank() },
                linkText = it.linkText?.takeIf { it.isNotBlank() },
                linkUrl = it.linkUrl?.takeIf { it.isNotBlank() },
                deepLink = it.deepLink?.takeIf { it.isNotBlank() },
                type = when(it.type) {
                    "pesquisa" -> Type.SURVEY
                    "sorteio" -> Type.RAFFLE
                    "aviso_mercado" -> Type.MARKET_REPORT
                    "final_temporada" -> Type.END_GAME
                    "divulgacoes_pro" -> Type.BECOME_PRO
                    "anuncios_ligas" -> Type.HIGHLIGHT_LEAGUE
                    "pagamento_pendente" -> Type.PENDING_PAYMENT
                    else -> Type.MARKET_REPORT
                },
                segmentationType = when(it.segmentationType) {
                    "all" -> Segmentation.ALL
                    "free" -> Segmentation.FREE
                    "pro" -> Segmentation.PRO
                    else -> Segmentation.ALL
                }
            )
        }
        return result


    }

    private suspend fun getToken() = ElravexHeader.buildToken(provider.getCurrentUser().accessToken)
    private fun conversaoHexaParaCor(hexaString: String): Color? {
        return try {
            // Prefixing "ff" sets full opacity, so "#1a2b3c" becomes "ff1a2b3c", parsed as
            // 0xff1a2b3c for the ARGB Color(Long) overload.
            val hexValue = "ff" + hexaString.removePrefix("#").lowercase()
            Color(hexValue.toLong(16))
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
