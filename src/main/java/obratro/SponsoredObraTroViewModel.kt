/*
 * Sponsored content: id, image, link and three non-null description texts.
 */
package obratro

data class SponsoredObraTroViewModel(
        val id: Int,
        val image: String,
        val urlLink: String,
        val descriptionHeader: String,
        val descriptionContent: String,
        val descriptionClose: String
)
