package survey.qualtrics

import com.qualtrics.digital.TargetingResult

/**
 * The survey SDK as the survey targeting uses it: set up once, given the user's properties,
 * asked for the survey that targets them and told to show it.
 */
interface SurveyClient {
    suspend fun initialize()

    suspend fun evaluate(): TargetingResult?

    fun setProperty(key: String, value: String)

    fun setRandomSample(rate: Float)

    fun showSurvey(surveyId: String)

    fun isInitialized(): Boolean
}
