/*
 * Suspending wrapper that only runs accept on the leagues repository.
 */
package br.com.ralratro.cartolafc.league.repository.http

internal suspend fun LeagueRepositoryHttpImpl.acceptSponsorsRegistration() {
    myLeaguesRepository.accept()
}
