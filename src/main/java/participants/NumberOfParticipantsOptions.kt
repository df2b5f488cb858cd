package participants

/**
 * The participant counts a new round-robin league may have, for a single turn and for a double
 * turn (each count's league lasts twice as many rounds there).
 */
data class NumberOfParticipantsOptions(
    val singleTurn: List<LeagueNumberOfParticipants>,
    val doubleTurn: List<LeagueNumberOfParticipants>
)

/** The registration form's name for the same options. */
typealias ParticipantsByTurns = NumberOfParticipantsOptions
