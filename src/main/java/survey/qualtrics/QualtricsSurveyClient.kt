/*
 * Wraps the Qualtrics SDK as a SurveyClient and turns its callback-based initialization and
 * evaluation into suspend functions. initialize has to finish first, because its callback stores
 * the SDK instance in the shared companion field that every other method reads. Until then,
 * evaluate returns null, and the property setters and showSurvey do nothing. evaluate resolves to
 * the first targeting result that passed, or to null when none did.
 */
package survey.qualtrics

import android.content.Context
import android.util.Log
import com.qualtrics.digital.IQualtricsProjectEvaluationCallback
import com.qualtrics.digital.IQualtricsProjectInitializationCallback
import com.qualtrics.digital.InitializationResult
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.QualtricsLogLevel
import com.qualtrics.digital.TargetingResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class QualtricsSurveyClient(val context: Context, val projectId: String): SurveyClient {

    companion object {
        // Set once the project has been initialized
        @JvmField
        var sharedInstance: Qualtrics? = null
    }

    class InitializationCallback(private val continuation: Continuation<Unit>): IQualtricsProjectInitializationCallback {

        override fun run(response: MutableMap<String, InitializationResult>) {
            val q = Qualtrics.instance()
            q.setLogLevel(QualtricsLogLevel.INFO)
            // The instance is stored whatever each result's message says, so isInitialized becomes
            // true even if project initialization reported a failure.
            sharedInstance = q
            Log.d("survey", "Init: ${response.values.map { it.message }}")
            continuation.resume(Unit)
        }
    }

    override suspend fun initialize() {
        suspendCoroutine<Unit> { continuation ->
            Qualtrics.instance().initializeProject("globocom", projectId, context, InitializationCallback(continuation))
        }
    }

    class EvaluationCallback(private val continuation: Continuation<TargetingResult?>): IQualtricsProjectEvaluationCallback {

        override fun run(response: MutableMap<String, TargetingResult>) {
            val all = response.values.toList()
            val passed = all.filter { it.passed() }
            Log.d("survey", "survey ids: ${all.map { it.interceptID }}")
            Log.d("survey", "survey passed ids: ${passed.map { it.interceptID }}")
            // The map's iteration order decides which passing intercept is returned, and null is
            // returned when none passed.
            continuation.resume(passed.firstOrNull())
        }
    }

    override suspend fun evaluate(): TargetingResult? {
        return suspendCoroutine<TargetingResult?> { continuation ->
            val instance = sharedInstance
            if (instance == null) {
                // Resumes immediately without calling the SDK when initialization has not
                // completed.
                continuation.resume(null)
            } else {
                instance.evaluateProject(EvaluationCallback(continuation))
            }
        }
    }

    override fun setProperty(key: String, value: String) {
        Log.d("survey", "setting property: $key $value")
        // Before initialization sharedInstance is null, so the property is dropped and not queued
        // for later.
        sharedInstance?.properties?.setString(key, value)
    }

    override fun setRandomSample(rate: Float) {
        Log.d("survey", "setting random sample: $rate")
        sharedInstance?.properties?.setNumber("random-sample", rate)
    }

    override fun showSurvey(surveyId: String) {
        Log.d("survey", "show survey: $surveyId")
        sharedInstance?.displayTarget(context, surveyId, 0, true)
    }

    override fun isInitialized(): Boolean {
        return sharedInstance != null
    }
}
