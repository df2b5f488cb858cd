/*
 * Room table storing one required purchase-list string under an id key.
 */
package com.selvoro.globovendassdk.core.data.cache.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PurchaseEntity(
    @PrimaryKey val id: Long = 0,
    val purchaseList: String
)
