/*
 * Decides whether the purchase flow shows a product's form, skips it, or reports an error.
 */
package com.selvoro.globovendassdk.domain.remote.usecases

import com.selvoro.globovendassdk.domain.remote.model.form.DecisionFlowByFormResult

internal interface DecisionFlowByFormUseCase {
    suspend operator fun invoke(productId: String): DecisionFlowByFormResult
}
