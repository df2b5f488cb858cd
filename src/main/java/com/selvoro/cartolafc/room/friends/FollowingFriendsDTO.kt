/*
 * One row of the friends table, keyed by id, so saving a friend whose id is already stored
 * overwrites that row.
 */
package com.selvoro.cartolafc.room.friends

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "friends")
data class FollowingFriendsDTO(
    @PrimaryKey
    val id: Int,
    val friendName: String,
    val friendPhoto: String,
    val teamName: String,
    val teamCrest: String,
    val isPro: Boolean
)
