/*
 * Waits for the survey handler's targeting result, then does the button work on the main thread. A
 * non-null result attaches a click listener that carries that result and fades the button in. A
 * null result fades the button out and removes its click listener.
 */
package br.com.ralratro.cartolafc.dashboard

import android.view.View
import android.view.animation.AnimationUtils
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.survey.SurveyHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Fades the survey button in or out on the main thread, depending on the targeting result
internal suspend fun DashboardFragment.showQualtricsButton(surveyHandler: SurveyHandler) {
    // Suspends until the handler has a result; a null result leads to the hide path.
    val targetingResult = surveyHandler.awaitTargetingResult()

    withContext(Dispatchers.Main) {
        val visibility = if (targetingResult != null) View.VISIBLE else View.GONE
        // Skips all work when the button already has the target visibility, so repeated calls do
        // not restart the animation. A missing button passes this check, but the let blocks below
        // then do nothing.
        if (button?.visibility == null || visibility != button?.visibility) {
            when {
                targetingResult == null -> button?.let {
                    val animationFadeOut = AnimationUtils.loadAnimation(it.context, R.anim.fade_out)
                    animationFadeOut.setAnimationListener(QualtricsButtonHideListener(it))
                    it.startAnimation(animationFadeOut)
                    it.setOnClickListener(null)
                }
                else -> context?.let {
                    button?.let { btn ->
                        btn.setOnClickListener(QualtricsButtonClickListener(surveyHandler, targetingResult))
                        val animationFadeIn = AnimationUtils.loadAnimation(it, R.anim.fade_in)
                        animationFadeIn.setAnimationListener(QualtricsButtonShowListener(btn))
                        // The fade-in starts one second after the call and takes one more second,
                        // so the button is fully visible about 2000 ms later.
                        animationFadeIn.duration = 1000L
                        animationFadeIn.startOffset = 1000L
                        btn.startAnimation(animationFadeIn)
                    }
                }
            }
        }
    }
}
