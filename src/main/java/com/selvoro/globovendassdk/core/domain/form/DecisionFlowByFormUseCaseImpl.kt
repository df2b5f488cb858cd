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
                    // The form step is skipped only when every form has no fields
                    var skipForm = false
                    // Any form with fields keeps the flag false. An empty
                    // forms list leaves it false and returns Form with no entries.
                    skipForm = forms.forms.isNotEmpty() && forms.forms.all { it.fields.isEmpty() }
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
