package participants

/**
 * One participant-count option of a round-robin league: its label (the count as text), the
 * subtitle telling how long the league lasts, and the count itself.
 */
data class LeagueNumberOfParticipants(
    val label: String,
    val subtitle: String,
    val count: Int
)
