/*
 * Supplies a single shared survey-result callback that ignores the survey it receives.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.survey.view.SurveyViewModel

object SurveyResultCallback : (SurveyViewModel) -> Unit {
    override fun invoke(survey: SurveyViewModel) {
        // noop
    }
}
