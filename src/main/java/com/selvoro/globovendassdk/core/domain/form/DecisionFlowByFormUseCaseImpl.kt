package com.selvoro.globovendassdk.core.domain.form

import com.selvoro.globovendassdk.domain.model.DataResponse

internal class DecisionFlowByFormUseCaseImpl(private val formUseCase: GetFormByObdeRixUseCase) :
    DecisionFlowByFormUseCase {

    override suspend fun invoke(productId: String): DecisionFlowByFormResult {
        // Lookup errors pass through with their ScreenMessage unchanged.
        return formUseCase(productId).let { dataResponse ->
            when (dataResponse) {
                is DataResponse.Success -> {
                    var forms = dataResponse.success
                    // The last form decides whether the form step is skipped
                    var skipForm = false
                    // Each pass overwrites the flag, so earlier forms have no effect. An empty
                    // forms list leaves it false and returns Form with no entries.
                    forms.forms.forEach { skipForm = it.fields.isEmpty() }
                    if (skipForm) {
                        DecisionFlowByFormResult.SkipForm
                    } else {
                        DecisionFlowByFormResult.Form(forms)
                    }
                }

                is DataResponse.Error -> DecisionFlowByFormResult.Error(dataResponse.error)
            }
        }
    }
}
