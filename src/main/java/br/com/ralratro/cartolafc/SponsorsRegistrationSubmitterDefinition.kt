/*
 * Builds a new LeagueRepository for each request and supplies it as the sponsors registration
 * submitter, ignoring the scope and parameters.
 */
package br.com.ralratro.cartolafc

import app.parameters.ParameterValues
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.sponsors.registration.controller.SponsorsRegistrationSubmitter
import org.koin.core.scope.Scope

/**
 * LeagueRepository serves the purpose here.
 */
internal object SponsorsRegistrationSubmitterDefinition :
    Function2<Scope, ParameterValues, SponsorsRegistrationSubmitter> {
    override fun invoke(scope: Scope, parameters: ParameterValues): SponsorsRegistrationSubmitter {
        // The auth provider is assigned in apply before create runs, so the repository is built
        // with it.
        return LeagueRepository.LeagueRepositoryFactory()
            .apply { provider = Auth.AuthHolder.instance }
            .create()
    }
}
