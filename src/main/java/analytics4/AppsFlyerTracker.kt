/*
 * Forwards app flow callbacks to the AppsFlyer SDK: a single object implements four listener
 * interfaces, and each callback either sets the customer ID or logs one fixed event name against
 * the shared application context.
 */
package analytics4

import br.com.ralratro.cartolafc.ElravexApplication
import com.appsflyer.AppsFlyerLib
import com.selvoro.cartolafc.lineupview.view.OnDismissListener
import com.selvoro.cartolafc.splash.controller.SplashView
import com.selvoro.cartolafc.dralelio.user_registration.controller.RegistrationListener
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageCloseListener

object AppsFlyerTracker: SplashView, LandingPageCloseListener, OnDismissListener, RegistrationListener {
    /**
     * Must be assigned before any callback runs, since reading an unassigned lateinit property
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var applicationContext: ElravexApplication

    /**
     * Uses the incoming message as the customer ID, then logs a session with it.
     */
    override fun showMessage(message: String): Unit = AppsFlyerLib.getInstance().setCustomerIdAndLogSession(message, applicationContext)

    override fun navigateNext(): Unit = AppsFlyerLib.getInstance().logEvent(applicationContext, "af_login", null)

    override fun onClose(): Unit = AppsFlyerLib.getInstance().logEvent(applicationContext, "af_purchase", null)

    override fun onDismiss(): Unit = AppsFlyerLib.getInstance().logEvent(applicationContext, "new_user_bolao", null)

    override fun onDismiss2(): Unit = AppsFlyerLib.getInstance().logEvent(applicationContext, "first_lineup_save", null)
}
