package leaguename

/**
 * Checks a league name, locally and then against the server.
 */
interface LeagueNameValidator {
    suspend fun validateLeagueName(identifier: String?, name: String)
}
