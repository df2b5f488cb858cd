/*
 * Sealed result of a form lookup; a `when` over it must handle skipping, showing the carried
 * forms, or showing an error message.
 */
package com.selvoro.globovendassdk.domain.remote.model.form

import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage

sealed class DecisionFlowByFormResult {
    
    object SkipForm : DecisionFlowByFormResult()

    data class Form(val forms: Forms) : DecisionFlowByFormResult()

    data class Error(val screenMessage: ScreenMessage) : DecisionFlowByFormResult()
}
