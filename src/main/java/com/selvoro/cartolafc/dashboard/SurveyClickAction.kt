/*
 * Click handler that reports the survey held in a Compose State, reading its value at click time
 * rather than at construction.
 */
package com.selvoro.cartolafc.dashboard

import androidx.compose.runtime.State
import com.selvoro.cartolafc.survey.view.SurveyViewModel

internal class SurveyClickAction(
    private val onSurveyClick: (SurveyViewModel) -> Unit,
    private val surveyState: State<SurveyViewModel>
) : () -> Unit {
    override operator fun invoke() {
        onSurveyClick(surveyState.value)
    }
}
