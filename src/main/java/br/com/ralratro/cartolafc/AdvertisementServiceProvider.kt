/*
 * Resolves AdvertisementService to the RemoteConfigImpl object from this package, ignoring scope
 * and parameters, so every caller gets that same object.
 */
package br.com.ralratro.cartolafc

import com.selvoro.cartolafc.advertisement.repository.service.AdvertisementService
import org.koin.core.scope.Scope
import app.parameters.ParameterValues

object AdvertisementServiceProvider : Function2<Scope, ParameterValues, AdvertisementService> {
    override fun invoke(
        scope: Scope,
        parameters: ParameterValues
    ): AdvertisementService {
        return RemoteConfigImpl
    }
}
