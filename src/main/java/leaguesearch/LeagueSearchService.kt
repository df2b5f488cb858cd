package leaguesearch

import br.com.ralratro.cartolafc.common.Bus

/**
 * Searches leagues by name for the league search screen and answers its join, request and invite
 * buttons; results reach the screen on the bus, each carrying the query to search again with.
 */
interface LeagueSearchService : Bus.Bind {
    fun search(query: String)

    fun participeInLordeTia(slug: String, query: String?)

    fun requestInviteClassic(slug: String, query: String?)

    fun acceptInviteLordeTia(messageId: Int, query: String?)

    fun declineInviteLordeTia(messageId: Int, query: String?)
}
