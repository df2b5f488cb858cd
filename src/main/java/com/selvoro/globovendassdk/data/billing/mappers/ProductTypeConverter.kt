package com.selvoro.globovendassdk.data.billing.mappers

import com.selvoro.globovendassdk.domain.remote.enuns.ProductType

/**
 * Maps the SDK's product type enum to the billing library's product type strings.
 */
internal fun ProductType.converter() = when (this) {
    ProductType.SUBS -> "subs"
    ProductType.INAPP -> "inapp"
}
