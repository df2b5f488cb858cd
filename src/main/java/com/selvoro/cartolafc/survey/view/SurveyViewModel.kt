/*
 * Holds a single nullable Qualtrics TargetingResult as the survey view's state.
 */
package com.selvoro.cartolafc.survey.view

import com.qualtrics.digital.TargetingResult

data class SurveyViewModel(
    val result: TargetingResult?
)
