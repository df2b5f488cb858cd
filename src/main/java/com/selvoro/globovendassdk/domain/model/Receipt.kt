/*
 * Holds one order id and one token alongside several store product ids.
 */
package com.selvoro.globovendassdk.domain.model

class Receipt(
    val orderId: String,
    val idProductStore: List<String>,
    val token: String
)
