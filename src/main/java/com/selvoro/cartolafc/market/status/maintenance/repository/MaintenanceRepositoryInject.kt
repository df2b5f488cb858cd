/*
 * Supplies an AppInfoProvider on demand. Each invoke asks the Koin instance of the given component
 * again, passing the optional qualifier and parameters.
 */
package com.selvoro.cartolafc.market.status.maintenance.repository

import com.selvoro.core.AppInfoProvider
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class MaintenanceRepositoryInject(
    private val scope: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<AppInfoProvider> {
    override fun invoke(): AppInfoProvider {
        return scope.getKoin().get<AppInfoProvider>(qualifier, parameters)
    }

}
