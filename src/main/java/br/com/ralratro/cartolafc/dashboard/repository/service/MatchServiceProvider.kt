/*
 * Builds a new MatchService each time the provider lambda is invoked.
 */
package br.com.ralratro.cartolafc.dashboard.repository.service

import match.MatchService

internal val matchServiceProvider : () -> MatchService = {
    MatchService()
}
