/*
 * Describes a product in a pre-checkout result; it is Serializable so the enclosing
 * PreCheckoutResponse can be serialized too.
 */
package com.selvoro.globovendassdk.core.domain.precheckout

import java.io.Serializable

data class Product(
    val code: String,
    val androidSku: String,
    val period: String,
    val name: String,
    val dom: Int?,
    val endOffer: String?,
    val price: String?,
    val fullPrice: String?,
    val internationalProduct: Boolean?
) : Serializable
