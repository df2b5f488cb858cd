package br.com.ralratro.cartolafc

import analytics4.AppsFlyerTracker
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageCloseListener
import org.koin.core.scope.Scope
import app.parameters.ParameterValues

internal object LandingPageCloseListenerDefinition :
    Function2<Scope, ParameterValues, LandingPageCloseListener> {
    override fun invoke(scope: Scope, parameters: ParameterValues): LandingPageCloseListener {
        // The same AppsFlyerTracker object also answers OnDismissListener, so both close paths share
        // it.
        return AppsFlyerTracker
    }
}
