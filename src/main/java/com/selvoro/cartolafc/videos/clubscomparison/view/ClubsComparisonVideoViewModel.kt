/*
 * Holds one video's id, duration text, image URL and title, and is marked Java-Serializable.
 */
package com.selvoro.cartolafc.videos.clubscomparison.view

import java.io.Serializable

data class ClubsComparisonVideoViewModel(
    val videoId: Int,
    val duration: String,
    val imageUrl: String,
    val title: String
) : Serializable
