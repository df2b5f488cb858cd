/*
 * Function object that builds a new TeamRepositoryHttpImpl on every invocation.
 */
package br.com.ralratro.cartolafc.dashboard.repository.service

import br.com.ralratro.cartolafc.team.repository.http.TeamRepositoryHttpImpl

internal object TeamRepositoryHttpInitializer : () -> TeamRepositoryHttpImpl {
    override fun invoke() = TeamRepositoryHttpImpl()
}
