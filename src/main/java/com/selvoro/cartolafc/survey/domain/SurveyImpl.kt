/*
 * Decides whether to offer a Qualtrics survey and prepares it. fetchTargetingResult draws an
 * eligibility number and compares it with the provider's sample rate. Only on a hit does it
 * initialize the client, set the targeting properties and evaluate. All state lives in the
 * companion object, so every instance shares it for the life of the process. Once
 * onTargetingResult has run, fetchTargetingResult returns null on every later call.
 */
package com.selvoro.cartolafc.survey.domain

import com.selvoro.cartolafc.api.retrofit.useragent.Android
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.GetUserFailedException
import com.selvoro.cartolafc.survey.domain.sample.SampleRateProvider
import com.selvoro.cartolafc.survey.domain.sample.SampleSizeProviderImpl
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.qualtrics.digital.TargetingResult
import app.horizon.SessionManager
import app.horizon.HorizonEventTracker
import survey.qualtrics.QualtricsSurveyClient
import java.io.IOException
import kotlin.random.Random

class SurveyImpl(
    sampleSizeProvider: SampleSizeProviderImpl,
    qualtricsSdk: QualtricsSurveyClient,
    private val authRepository: Auth,
    private val androidInfo: Android,
    teamRepository: TeamRepositoryImpl,
    hsidProvider: HorizonEventTracker
) : SurveyTargeting {

    /**
     * The constructor parameters are stored under their interface types, so the class uses only
     * those interfaces.
     */
    private val sampleSizeProvider: SampleRateProvider = sampleSizeProvider
    private val qualtricsSdk: QualtricsSurveyClient = qualtricsSdk
    private val teamRepository: TeamRepository = teamRepository
    private val hsidProvider: SessionManager = hsidProvider

    override suspend fun fetchTargetingResult(): TargetingResult? {

        if (surveyShown) {
            println("survey: already visualized surveys")
            return null
        }

        // The number is drawn once per process, in [0, 1), and then reused, so the in-or-out
        // decision stays the same until restart.
        if (eligibilityNumber == null) {
            eligibilityNumber = Random.nextFloat()
            println("survey generating eligibility number: $eligibilityNumber")
        }

        println("survey eligibility number : $eligibilityNumber")

        if (samplePercentage == null) {
            // This value is also fixed once per process, lies in [0, 100), and is passed to
            // setRandomSample.
            samplePercentage = Random.nextFloat() * 100
        }

        // For example, a number of 0.3 against a rate of 0.5 goes on to target, while against a
        // rate of 0.2 it returns null without touching the SDK.
        if (eligibilityNumber!! < sampleSizeProvider.get()) {

            // Ensure the SDK is ready.
            if (!qualtricsSdk.isInitialized()) {
                qualtricsSdk.initialize()
            }

            qualtricsSdk.setRandomSample(samplePercentage!!)

            qualtricsSdk.setProperty("obderix", getObdeRix())
            qualtricsSdk.setProperty("provider", "logado")
            qualtricsSdk.setProperty("app-version", androidInfo.versionName)
            qualtricsSdk.setProperty("os-version", "Android ${androidInfo.androidName}")

            setSubscriberProperty(qualtricsSdk)

            // The hsid property is set only when the session manager returns a token.
            hsidProvider.getToken()?.let { hsid -> qualtricsSdk.setProperty("hsid", hsid) }

            val result = qualtricsSdk.evaluate()

            // The impression is recorded here, before returning, whatever the caller then does
            // with the result.
            result?.recordImpression()

            return result
        }

        return null
    }

    override fun onTargetingResult(result: TargetingResult) {
        // Setting the shared flag first makes every later fetchTargetingResult call in this
        // process return null.
        surveyShown = true
        result.recordClick()
        result.surveyUrl?.let {
            qualtricsSdk.showSurvey(it)
        }
    }

    private suspend fun getObdeRix(): String {

        // A failed user fetch sends an empty obderix instead of aborting targeting.
        return try {
            authRepository.fetchUser().obdeRix
        } catch (exception: GetUserFailedException) {
            ""
        }
    }

    private suspend fun setSubscriberProperty(client: QualtricsSurveyClient) {
        try {
            // The flag is cached after the first successful lookup. If getTeam throws IOException,
            // it stays null, no subscriber property is sent, and the next call retries.
            if (subscriberIsPro == null) {
                subscriberIsPro = (teamRepository.getTeam().data as Team).isPro
            }

            val subscriber = if (subscriberIsPro!!) "pro" else "free"
            client.setProperty("subscriber", subscriber)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    companion object {
        private var eligibilityNumber: Float? = null
        private var samplePercentage: Float? = null
        private var subscriberIsPro: Boolean? = null
        private var surveyShown: Boolean = false
    }
}
