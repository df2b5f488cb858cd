/*
 * Declares a survey contract: suspend to fetch a TargetingResult, then show a survey for it;
 * Builder takes SurveyService from Koin, with auth and context assigned later.
 */
package com.selvoro.cartolafc.survey

import android.content.Context
import aq.SurveyService
import com.selvoro.cartolafc.auth.Auth
import com.qualtrics.digital.TargetingResult
import org.koin.core.KoinComponent
import org.koin.core.inject

interface Survey {
    suspend fun fetchTargetingResult(): TargetingResult
    fun showSurvey(result: TargetingResult)

    class Builder : KoinComponent {
        private val service: SurveyService by inject()

        lateinit var authService: Auth
        lateinit var context: Context
    }
}
