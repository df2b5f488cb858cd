/*
 * Room table with four required string fields stored under an id key.
 */
package com.selvoro.globovendassdk.core.data.cache.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AuthenticateUserEntity(
    @PrimaryKey val id: Long = 0,
    val glbId: String,
    val obdeRix: String,
    val email: String,
    val name: String,
)
