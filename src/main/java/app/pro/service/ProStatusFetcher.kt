/*
 * Declares a suspending fetch of ProStatus that may throw IOException. It also holds a factory
 * that builds a ProStatusRepository over a ProServiceImpl, using the ElravexAPI service api and
 * the assigned Auth.
 */
package app.pro.service

import pro.ProStatus
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.pro.repository.service.ProService
import com.selvoro.cartolafc.pro.repository.service.ProServiceImpl
import java.io.IOException

interface ProStatusFetcher {

    @Throws(IOException::class)
    suspend fun fetch(): ProStatus

    class ProStatusFetcherFactory {

        /**
         * Must be assigned before createFetcher runs, because reading this lateinit property
         * earlier throws UninitializedPropertyAccessException.
         */
        lateinit var provider: Auth

        fun createFetcher(): ProStatusRepository {
            val serviceFactory = ProService.ProServiceDependencies()
            serviceFactory.auth = provider
            return ProStatusRepository(
                ProServiceImpl(
                    ElravexAPI.authValidateUserProServiceApi,
                    serviceFactory.auth
                )
            )
        }
    }
}
