package sponsors

/**
 * A sponsor that a round-robin league may carry: the sponsors answer's external editorials, as
 * NotificationsViewModel maps them, shown by their logo in the league registration form.
 */
data class Sponsor(
    val id: Int,
    val name: String,
    val logoUrl: String?,
    val description: String?
)
