/*
 * Delegates straight to the repository, removing only the invite entry and leaving the
 * finished-knockout cache untouched.
 */
package br.com.ralratro.cartolafc.leagues.cache.invalidator

import br.com.ralratro.cartolafc.leagues.cache.repository.UserLeaguesLocalRepository

class UserLeaguesInvalidatorImpl(
        private val repository: UserLeaguesLocalRepository
) : UserLeaguesInvalidator {

    override fun eraseLeagueInviteCache() = repository.eraseInviteCache()
}
