/*
 * Plain data for a raffle notice: its text, image and link fields.
 */
package com.selvoro.cartolafc.market.status

data class Raffle(
    val title: String,
    val message: String,
    val imageUrl: String,
    val link: String,
    val linkUrl: String
)
