/*
 * Request body holding the team id for both the follow and unfollow calls.
 */
package com.selvoro.cartolafc.remoterepository.friends.search.follow

data class FollowFriend(val time_id: Int)
