package model

/**
 * What a multi-content offer card shows: its image, title, description, bullet texts and link buttons.
 */
data class CardOfferData(
    val imageUrl: String = "",
    val title: String,
    val description: String,
    val bullets: List<String>,
    val linkButton: List<CardOfferLink>
)

/** One button of an offer card: its text and the address a tap opens. */
data class CardOfferLink(
    val text: String,
    val url: String
)
