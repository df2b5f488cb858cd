/*
 * Eligibility result in which only operationType is non-null; both products, prorationMode and
 * draftCartId may be absent.
 */
package com.selvoro.globovendassdk.data.dto.elegible

data class EligibleDTO(
    val currentProduct: ProductDTO?,
    val newProduct: ProductDTO?,
    val operationType: OperationTypeDTO,
    val prorationMode: ProrationModeDTO?,
    val draftCartId: String?
)
