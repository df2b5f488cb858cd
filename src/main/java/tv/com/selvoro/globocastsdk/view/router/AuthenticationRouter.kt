/*
 * Router built on BaseRouter that holds an optional, nullable device authenticator.
 */
package tv.com.selvoro.globocastsdk.view.router

internal class AuthenticationRouter(
    val deviceAuthenticator: DeviceAuthenticator?
) : BaseRouter()
