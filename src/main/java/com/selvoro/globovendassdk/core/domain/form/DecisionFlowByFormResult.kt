/*
 * Three outcomes of the form decision: skip the form step, show the fetched forms, or show an
 * error message.
 */
package com.selvoro.globovendassdk.core.domain.form

import com.selvoro.globovendassdk.domain.model.ScreenMessage

sealed class DecisionFlowByFormResult {

    object SkipForm : DecisionFlowByFormResult()

    data class Form(val forms: Forms) : DecisionFlowByFormResult()

    data class Error(val screenMessage: ScreenMessage) : DecisionFlowByFormResult()
}
