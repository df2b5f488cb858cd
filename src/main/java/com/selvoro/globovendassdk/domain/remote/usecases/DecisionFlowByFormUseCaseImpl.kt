package com.selvoro.globovendassdk.domain.remote.usecases

import com.selvoro.globovendassdk.domain.remote.model.form.DecisionFlowByFormResult
import com.selvoro.globovendassdk.domain.remote.repositories.RemoteRepository

internal class DecisionFlowByFormUseCaseImpl(
    private val remoteRepository: RemoteRepository
) : DecisionFlowByFormUseCase {
    override suspend operator fun invoke(productId: String): DecisionFlowByFormResult {
        when (val formResult = remoteRepository.getForm(productId)) {
            is com.selvoro.globovendassdk.domain.model.Result.Success -> {
                // The form step is skipped only when every form has no fields. An empty forms list
                // leaves hasNoFields false, so the form step is shown rather than skipped.
                val forms = formResult.success.forms
                val hasNoFields = forms.isNotEmpty() && forms.all { it.fields.isEmpty() }
                return if (hasNoFields) {
                    DecisionFlowByFormResult.SkipForm
                } else {
                    DecisionFlowByFormResult.Form(formResult.success)
                }
            }

            is com.selvoro.globovendassdk.domain.model.Result.Error -> {
                // The error from getForm is passed on unchanged.
                return DecisionFlowByFormResult.Error(formResult.error)
            }
        }
    }
}
