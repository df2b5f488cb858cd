/*
 * Describes one product in a pre-checkout response; code, SKU, period and name are required and
 * every other field may be null.
 */
package com.selvoro.globovendassdk.data.remote.model.precheckout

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
