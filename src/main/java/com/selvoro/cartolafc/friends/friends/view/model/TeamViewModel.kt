/*
 * Holds one team's display data as a Serializable value; both placeholder resource ids fall back
 * to app drawables when callers omit them.
 */
package com.selvoro.cartolafc.friends.friends.view.model

import java.io.Serializable

data class TeamViewModel(
    val id: Int,
    val crestUrl: String,
    val userPhotoUrl: String,
    val name: String,
    val isPro: Boolean,
    val userName: String,
    // Drawable resource ids of the default placeholders
    val crestPlaceholderResId: Int = R.drawable.crest_default,
    val userPhotoPlaceholderResId: Int = R.drawable.ic_avatar_placeholder
) : Serializable
