package com.selvoro.cartolafc.home.drawer.view

import com.selvoro.cartolafc.R

/**
 * Header content for the drawer menu. Contains all the data needed to display
 * the user and team information in the drawer header.
 */
data class DrawerHeaderViewModel @JvmOverloads constructor(
    val teamId: Int,
    val teamName: String,
    val playerName: String,
    val crestUrl: String,
    val playerPhotoUrl: String,
    val isPro: Boolean,
    val rankingIconResId: Int?,
    val laurelsColor: String?,
    val rankingAccessibilityName: String?,
    /** Club crest placeholder resource */
    val crestPlaceholderResId: Int = R.drawable.ic_club_placeholder,
    /** Player photo placeholder resource */
    val playerPhotoPlaceholderResID: Int = R.drawable.ic_avatar_placeholder
)
