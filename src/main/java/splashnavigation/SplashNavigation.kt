package splashnavigation

import session.tracking.SplashView

/**
 * The splash screen's routes, one for each outcome that SplashController reports.
 */
interface SplashNavigation : SplashView {
    fun navigateKeepingSplash()
    fun navigateProfile()
    fun navigateActivity()
    fun navigateMarketMaintenance()

    override fun onSetupComplete() = navigateActivity()
    override fun onUserUnavailable() = navigateKeepingSplash()
    override fun onAppOutdated() = navigateProfile()
    override fun onProDowngrade() = navigateMarketMaintenance()
}
