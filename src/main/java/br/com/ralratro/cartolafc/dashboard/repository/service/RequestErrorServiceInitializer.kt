/*
 * Supplies a BaseRepositoryService as a no-argument function, with a new instance on every invoke.
 */
package br.com.ralratro.cartolafc.dashboard.repository.service

import br.com.ralratro.cartolafc.base.repository.service.BaseRepositoryService

internal object RequestErrorServiceInitializer : () -> BaseRepositoryService {
    override fun invoke() = BaseRepositoryService()
}
