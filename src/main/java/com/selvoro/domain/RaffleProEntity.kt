/*
 * Holds a title, body text, an image URL, and one link's text and URL.
 */
package com.selvoro.domain

data class RaffleProEntity(
    val title: String,
    val text: String,
    val imageUrl: String,
    val linkText: String,
    val linkUrl: String
)
