/*
 * Creates a new MatchesRepositoryHttp each time this module-internal provider lambda is invoked.
 */
package br.com.ralratro.cartolafc.dashboard.repository.service

import br.com.ralratro.cartolafc.match.repository.http.MatchesRepositoryHttp

internal val matchesRepositoryHttpProvider : ()-> MatchesRepositoryHttp = {
    MatchesRepositoryHttp()
}
