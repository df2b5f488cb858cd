/*
 * Declares suspending user registration and lookup, with @Throws exposing their checked exceptions
 * to Java callers. It also nests a factory that builds a registrar over the service
 * implementation, using the factory's auth.
 */
package app.valsavio.repository

import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dralelio.user.repository.service.TornezoUserServiceImpl
import com.selvoro.cartolafc.dralelio.user.repository.service.UserService
import com.selvoro.cartolafc.dralelio.user.repository.service.exception.TornezoUserRegistrationException
import java.io.IOException
import user.User

interface TornezoUserService {
    @Throws(IOException::class, TornezoUserRegistrationException::class)
    suspend fun register(token: String)

    @Throws(IOException::class)
    suspend fun getUserValsavio(): User

    class TornezoUserServiceFactory {
        /**
         * Must be assigned before create is called, or reading it throws an
         * UninitializedPropertyAccessException.
         */
        lateinit var auth: Auth

        fun create(): TornezoUserRegistrar {
            val user = UserService.Dependencies().apply {
                // Inside apply, plain auth names the Dependencies property, so the qualified this
                // is needed to read the factory's own value.
                auth = this@TornezoUserServiceFactory.auth
            }
            val userService = TornezoUserServiceImpl(
                valsavioUserApi = ElravexAPI.authValsavioUserServiceAPI,
                authTokenProvider = user.auth
            )
            // This returns the registrar wrapping the service, not a TornezoUserService.
            return TornezoUserRegistrar(userService)
        }
    }
}
