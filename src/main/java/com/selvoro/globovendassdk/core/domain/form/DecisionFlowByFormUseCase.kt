/*
 * Turns a product ID into a skip, show-form or error outcome.
 */
package com.selvoro.globovendassdk.core.domain.form

interface DecisionFlowByFormUseCase {
    suspend operator fun invoke(productId: String): DecisionFlowByFormResult
}
