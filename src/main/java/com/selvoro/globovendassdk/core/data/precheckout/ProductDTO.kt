/*
 * Describes one purchasable product inside the pre-checkout response, and is Serializable so that
 * response can be serialized whole.
 */
package com.selvoro.globovendassdk.core.data.precheckout

import java.io.Serializable

data class ProductDTO(
    val code: String,
    val androidSku: String,
    val period: String,
    val name: String,
    val dom: Int?,
    val endOffer: String?,
    val price: String?,
    val fullPrice: String?,
    val internationalProduct: Boolean?,
) : Serializable
