/*
 * Room table of optional pre-checkout strings plus two flags; implementing Serializable lets the
 * object be passed through Java serialization.
 */
package com.selvoro.globovendassdk.core.data.cache.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class PreCheckoutResponseEntity(
    @PrimaryKey val id: Long = 0,
    val currentProduct: String? = null,
    val newProduct: String? = null,
    val operationType: String? = null,
    val prorationMode: String? = null,
    val draftCartId: String? = null,
    val isOptInGlobo: Boolean = false,
    val validadoSerasa: Boolean = false,
): Serializable
