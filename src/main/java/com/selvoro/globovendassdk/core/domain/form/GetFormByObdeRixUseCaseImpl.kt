/*
 * Passes the product ID straight to the FormRepository and returns its result unchanged;
 * DecisionFlowByFormUseCaseImpl then reads these forms to choose SkipForm, Form or Error.
 */
package com.selvoro.globovendassdk.core.domain.form

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

internal class GetFormByObdeRixUseCaseImpl(private val repository: FormRepository) :
    GetFormByObdeRixUseCase {

    override suspend fun invoke(productId: String): DataResponse<Forms, ScreenMessage> {
        return repository.getForm(productId)
    }
}
