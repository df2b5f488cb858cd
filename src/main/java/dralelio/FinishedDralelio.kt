/*
 * Holds the fields of one dralelio: id, name, description, slug, championship id, privacy,
 * participant count and owner id.
 */
package dralelio

import com.selvoro.cartolafc.dralelio.dralelio.repository.model.Privacy

data class FinishedDralelio(
    val id: Int,
    val name: String,
    val description: String,
    val slug: String,
    val championshipId: Int,
    val privacy: Privacy,
    val numberOfParticipants: Int,
    val ownerId: Int
)
