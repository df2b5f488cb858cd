/*
 * Supplies the maximum number of followed friends and whether the user is pro.
 */
package com.selvoro.cartolafc.friends.follow

interface FriendCountLimit {
    suspend fun get(): Int
    suspend fun isPro(): Boolean
}
