/*
 * Receives the outcome of a follow or unfollow request as success or failure, with no data.
 */
package com.selvoro.cartolafc.friends.follow.repository

interface FollowFriendRepositoryCallback {
    fun onFailure()
    fun onSuccess()
}
