package session.tracking

/**
 * The Competitions tab as its host sees it: the host can ask it to open its default tab.
 */
interface CompetitionView {
    fun selectDefaultTab()
}
