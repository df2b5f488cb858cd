/*
 * Pairs a video ID with the Options used when the player plays it.
 */
package com.selvoro.cartolafc.player.entity

data class Video(
    val id: String,
    val options: Options
)
