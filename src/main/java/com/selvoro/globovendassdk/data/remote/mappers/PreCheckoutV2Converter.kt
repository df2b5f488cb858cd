/*
 * Maps the second version of the pre-checkout response into its domain model, converting the
 * required new product and the optional old product with the product mapper.
 */
package com.selvoro.globovendassdk.data.remote.mappers

import com.selvoro.globovendassdk.data.remote.model.precheckout.PrecheckoutResponseV2DTO
import com.selvoro.globovendassdk.data.remote.model.precheckout.ProductV2DTO
import com.selvoro.globovendassdk.domain.remote.model.precheckout.PrecheckoutModelV2
import com.selvoro.globovendassdk.domain.remote.model.precheckout.ProductV2

internal fun PrecheckoutResponseV2DTO.convertToModel() = PrecheckoutModelV2(
        cartId = this.cartId,
        operationType = this.operationType,
        prorationMode = this.prorationMode,
        newProduct = this.newProduct.convertToModel(),
        oldProduct = this.oldProduct?.convertToModel()
)

/**
 * Copies the six product fields directly; price and installment values are not reformatted or
 * checked here.
 */
internal fun ProductV2DTO.convertToModel() = ProductV2(
        storeProduct = this.storeProduct,
        nameProduct = this.nameProduct,
        descriptionProduct = this.descriptionProduct,
        frequencyProduct = this.frequencyProduct,
        priceProduct = this.priceProduct,
        maxInstallmentsProduct = this.maxInstallmentsProduct
)
