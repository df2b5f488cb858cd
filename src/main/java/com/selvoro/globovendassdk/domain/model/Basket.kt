/*
 * Describes a subscription purchase or change: the new product and period, an optional current
 * product being replaced, the chosen base plan and offer, billing ProductDetails with its offer
 * token, the price and the operation type.
 */
package com.selvoro.globovendassdk.domain.model

import com.android.billingclient.api.ProductDetails
import com.selvoro.globovendassdk.domain.billing.model.PriceDetails

import java.io.Serializable

/**
 * The current* fields, offer and prorationMode may be null, while the new product, base plan,
 * offer token and price are required.
 */
data class Basket(
    val newProductName: String,
    val newProductId: String,
    val period: String,
    val currentProductName: String?,
    val currentProductId: String?,
    val currentPeriod: String?,
    val basePlan: String,
    val offer: String?,
    val productDetails: ProductDetails,
    val offerToken: String,
    val price: PriceDetails,
    val operationType: String,
    val prorationMode: String?,
    val isSerasaValidated: Boolean,
    val draftCardId: String
) : Serializable
