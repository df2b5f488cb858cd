/*
 * Raffle text, image and link strings, all non-null; MarketStatus holds it as optional.
 */
package app.competitions.model

data class Raffle(
    val title: String,
    val message: String,
    val imageUrl: String,
    val link: String,
    val linkUrl: String
)
