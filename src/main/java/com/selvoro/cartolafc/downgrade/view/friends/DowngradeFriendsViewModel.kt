/*
 * Serializable bundle the fragment reads from its arguments to fill the screen.
 */
package com.selvoro.cartolafc.downgrade.view.friends

import java.io.Serializable

data class DowngradeFriendsViewModel(
    val description: String,
    val freeMaxFriends: Int,
    val friends: List<DowngradeFriendViewModel>
): Serializable
