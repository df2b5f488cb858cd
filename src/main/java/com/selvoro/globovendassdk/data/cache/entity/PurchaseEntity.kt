/*
 * Holds the purchase list as a single string, alongside a Long id that defaults to 0.
 */
package com.selvoro.globovendassdk.data.cache.entity

data class PurchaseEntity(
    val id: Long = 0,
    val purchaseList: String
)
