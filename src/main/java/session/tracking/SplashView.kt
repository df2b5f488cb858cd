package session.tracking

/**
 * The splash outcomes that SplashController reports once its checks have run.
 */
interface SplashView {
    fun onProDowngrade()
    fun onUserUnavailable()
    fun onSetupComplete()
    fun onAppOutdated()
}
