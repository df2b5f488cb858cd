/*
 * Decides whether to offer a Qualtrics survey, then opens it when the user clicks.
 * getEligibleSurvey draws a random eligibility number and compares it with the sample size from
 * the provider. Only if the number is below it does the SDK get initialized, have user, version,
 * subscriber and optional hsid properties set, and fetch a targeting result whose impression is
 * recorded. The companion state is shared by all instances, and onSurveyClick sets the flag that
 * makes later calls return null.
 */
package com.selvoro.cartolafc.survey

import com.selvoro.cartolafc.api.retrofit.useragent.Android
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.GetUserFailedException
import com.selvoro.cartolafc.survey.sample.SampleSizeProvider
import com.selvoro.cartolafc.survey.sample.SampleSizeProviderImpl
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.qualtrics.digital.TargetingResult
import qualtrics.QualtricsSdk
import qualtrics.QualtricsSdkImpl
import horizon.HorizonTracker
import horizon.HorizonTrackerImpl
import java.io.IOException
import kotlin.random.Random

class SurveyImpl(
    sampleSizeProvider: SampleSizeProviderImpl,
    qualtricsSdk: QualtricsSdkImpl,
    private val authRepository: Auth,
    private val deviceInfo: Android,
    teamRepository: TeamRepositoryImpl,
    hsidProvider: HorizonTrackerImpl
) :
    SurveyHandler {

    private val sampleSizeProvider: SampleSizeProvider = sampleSizeProvider
    private val qualtricsSdk: QualtricsSdk = qualtricsSdk
    private val teamRepository: TeamRepository = teamRepository
    private val hsidProvider: HorizonTracker = hsidProvider

    /**
     * Shared by every instance, so each number is drawn only while still null, and a click hides
     * surveys everywhere.
     */
    companion object {
        var samplePercent: Float? = null
        var eligibilityNumber: Float? = null
        var surveyVisualized: Boolean = false
        var isSubscriberPro: Boolean? = null
    }

    override suspend fun getEligibleSurvey(): TargetingResult? {
        if (surveyVisualized) {
            println("survey: already visualized surveys")
            return null
        }
        if (eligibilityNumber == null) {
            eligibilityNumber = Random.nextFloat()
            println("survey generating eligibility number: $eligibilityNumber")
        }
        println("survey eligibility number : $eligibilityNumber")
        if (samplePercent == null) {
            // nextFloat is in [0, 1), so this yields a value in [0, 100), e.g. 0.37 becomes 37.0.
            samplePercent = Random.nextFloat() * 100
        }
        // With a sample size of 0.3, an eligibility number of 0.2 passes and 0.5 returns null.
        return if (eligibilityNumber!! < sampleSizeProvider.get()) {
            if (!qualtricsSdk.isInitialized()) qualtricsSdk.initialize()
            qualtricsSdk.run {
                setSamplePercent(samplePercent)
                setProperty("obderix", getObdeRix())
                setProperty("provider", "logado")
                setProperty("app-version", deviceInfo.versionName)
                setProperty("os-version", "Android ${deviceInfo.androidName}")
                setSubscriberProperty(this)
                val hsid = hsidProvider.fetchHsid()
                if (hsid != null)
                    setProperty("hsid", hsid)
                // The impression is recorded only when a result exists; apply returns that result.
                fetchTargetingResult()?.apply { recordImpression() }
            }
        } else
            null
    }

    override fun onSurveyClick(result: TargetingResult) {
        surveyVisualized = true
        result.recordClick()
        result.surveyUrl?.also { qualtricsSdk.openUrl(it) }
    }


    /**
     * A failed user fetch gives an empty string, so the property is still set.
     */
    suspend fun getObdeRix(): String {
        return try {
            authRepository.getUser().obdeRix
        } catch (e: GetUserFailedException) {
            ""
        }
    }

    suspend fun setSubscriberProperty(qualtricsSdk: QualtricsSdk) {
        try {
            // If getTeam throws IOException, the flag stays null, no subscriber property is set,
            // and the next call retries.
            if (isSubscriberPro == null) {
                val team = teamRepository.getTeam()
                isSubscriberPro = team.data.isPro
            }
            qualtricsSdk.setProperty("subscriber", if (isSubscriberPro!!) "pro" else "free")
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

}
