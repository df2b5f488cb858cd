package app.dralelio.model

import com.selvoro.cartolafc.dralelio.dralelio.repository.model.Privacy

/**
 * Full dralelio view with the owner and participants as user objects. creationDate stays a raw
 * string.
 */
data class DralelioDetail(
    val id: Int,
    val name: String,
    val description: String,
    val slug: String,
    val championshipId: Int,
    val privacy: Privacy,
    val numberOfParticipants: Int,
    val owner: DralelioUser,
    val participants: List<DralelioUser>,
    val creationDate: String,
    val isFinished: Boolean
)
