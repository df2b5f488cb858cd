/*
 * Calls the sponsors submitter's accept, then deletes the league with this slug from my leagues.
 */
package br.com.ralratro.cartolafc.league.repository.http

internal suspend fun LeagueRepositoryHttpImpl.participateRetry(slug: String) {
    sponsorsRegistrationSubmitter.accept()
    myLeaguesRepository.deleteLeague(slug)
}
