/*
 * Room table storing one required instance id string per row.
 */
package com.selvoro.globovendassdk.core.data.cache.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class InstanceIdEntity(
    @PrimaryKey val id: Long = 0,
    val instanceId: String,
)
