package app.team.registration

/**
 * The welcome screen as its presenter sees it.
 */
interface WelcomeView {
    fun onClose()
}
