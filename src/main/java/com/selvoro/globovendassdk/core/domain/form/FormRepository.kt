/*
 * Data-layer contract that loads the forms for a product ID, or returns a ScreenMessage on
 * failure.
 */
package com.selvoro.globovendassdk.core.domain.form

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

interface FormRepository {

    suspend fun getForm(productId: String): DataResponse<Forms, ScreenMessage>
}
