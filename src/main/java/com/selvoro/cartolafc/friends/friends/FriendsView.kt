package com.selvoro.cartolafc.friends.friends

/**
 * The screen that hosts the friends tab, which shows without the market header.
 */
interface FriendsView {
    fun hideToolbarHeader()
}
