package com.selvoro.cartolafc.reports.survey.urlinfo

import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import kotlin.coroutines.cancellation.CancellationException

class UrlInfoImpl(
    private val teamRepository: TeamRepositoryImpl
) {

    suspend fun getUrlWithAdditionalUserInfo(baseUrl: String): String {
        // Any exception but cancellation while loading the team returns baseUrl unchanged, so the
        // survey still opens, only without user parameters.
        return try {
            val team = teamRepository.getTeam().data
            baseUrl +
                    (if (baseUrl.contains("?")) "&" else "?") +
                    "obdeRix=${team.obdeRix}" +
                    "&assinante=${team.isPro}"
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return baseUrl
        }
    }
}
