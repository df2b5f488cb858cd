/*
 * Immutable holder for a raffle promo's title, text, image and link strings.
 */
package com.selvoro.cartolafc.localrepository.marketstatus

data class RaffleProDTO(
    val title: String,
    val text: String,
    val imageUrl: String,
    val linkText: String,
    val linkUrl: String
)
