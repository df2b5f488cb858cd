package com.selvoro.cartolafc.reports.survey.urlinfo

import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl

class UrlInfoImpl(
    private val teamRepository: TeamRepositoryImpl
) {

    suspend fun getUrlWithAdditionalUserInfo(baseUrl: String): String {
        // Any exception while loading the team returns baseUrl unchanged, so the survey still
        // opens, only without user parameters.
        return try {
            val team = teamRepository.getTeam().data
            baseUrl +
                    "?obdeRix=${team.obdeRix}" +
                    "&assinante=${team.isPro}"
        } catch (e: Exception) {
            return baseUrl
        }
    }
}
