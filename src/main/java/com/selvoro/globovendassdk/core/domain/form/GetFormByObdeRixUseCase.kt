package com.selvoro.globovendassdk.core.domain.form

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

/**
 * Callable that fetches the forms for a product ID, giving Forms on success or a ScreenMessage on
 * failure.
 */
interface GetFormByObdeRixUseCase {

    suspend operator fun invoke(productId: String): DataResponse<Forms, ScreenMessage>
}
