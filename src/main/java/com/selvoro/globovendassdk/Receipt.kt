/*
 * Holds an order id, its product store ids and a token.
 */
package com.selvoro.globovendassdk

class Receipt(
    val orderId: String,
    val idProductStore: List<String>,
    val token: String
)
