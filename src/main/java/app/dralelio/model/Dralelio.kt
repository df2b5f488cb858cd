package app.dralelio.model

import com.selvoro.cartolafc.dralelio.dralelio.repository.model.Privacy

/**
 * Summary of a dralelio. The owner is referenced only by id.
 */
data class Dralelio(
    val id: Int,
    val name: String,
    val description: String,
    val slug: String,
    val championshipId: Int,
    val privacy: Privacy,
    val numberOfParticipants: Int,
    val ownerId: Int
)
