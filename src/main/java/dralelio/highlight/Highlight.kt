package dralelio.highlight

import com.selvoro.cartolafc.dralelio.dralelio.repository.model.Privacy

/**
 * An open dralelio shown on the explore tab.
 */
data class Highlight(
    val id: Int,
    val name: String,
    val description: String,
    val slug: String,
    val championshipId: Int,
    val privacy: Privacy,
    val numberOfParticipants: Int,
    val ownerId: Int
)
