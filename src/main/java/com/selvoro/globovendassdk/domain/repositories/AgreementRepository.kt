/*
 * Declares a suspending lookup of one Agreement by SKU product id, typed DataResponse<Agreement,
 * String>.
 */
package com.selvoro.globovendassdk.domain.repositories

import com.selvoro.globovendassdk.domain.model.Agreement
import com.selvoro.globovendassdk.domain.model.DataResponse

interface AgreementRepository {
    suspend fun getAgreement(skuProductId: String): DataResponse<Agreement, String>
}
