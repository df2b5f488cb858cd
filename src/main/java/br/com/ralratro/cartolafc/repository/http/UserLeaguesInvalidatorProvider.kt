/*
 * Exposes the user leagues invalidator as a no-argument function object that calls the cache
 * factory on every invocation and holds no instance itself.
 */
package br.com.ralratro.cartolafc.repository.http

import br.com.ralratro.cartolafc.leagues.cache.injection.UserLeagueCacheUseCaseFactory
import br.com.ralratro.cartolafc.leagues.cache.invalidator.UserLeaguesInvalidator

internal object UserLeaguesInvalidatorProvider : () -> UserLeaguesInvalidator {
    override fun invoke(): UserLeaguesInvalidator = UserLeagueCacheUseCaseFactory.makeInvalidator()
}
