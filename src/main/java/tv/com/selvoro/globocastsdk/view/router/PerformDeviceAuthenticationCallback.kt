package tv.com.selvoro.globocastsdk.view.router

internal class PerformDeviceAuthenticationCallback(private val router: AuthenticationRouter) :
    Function1<String, Unit> {
    /**
     * Throws NullPointerException if the router's deviceAuthenticator is null at this point.
     */
    override fun invoke(token: String) {
        // The token is not used; the authenticator only has to be present.
        router.deviceAuthenticator!!
    }
}
