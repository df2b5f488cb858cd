/*
 * Holds one news entry's title, link and image address.
 */
package com.selvoro.cartolafc.dashboard.gameover.news

data class ItemNewsGameOverViewModel(
    val title: String,
    val url: String,
    val imageUrl: String
)
