package br.com.ralratro.cartolafc

import analytics4.AppsFlyerTracker
import app.parameters.ParameterValues
import com.selvoro.cartolafc.lineupview.view.OnDismissListener
import org.koin.core.scope.Scope

internal object OnDismissListenerDefinition :
    Function2<Scope, ParameterValues, OnDismissListener> {
    override fun invoke(scope: Scope, parameters: ParameterValues): OnDismissListener {
        // Returns the shared AppsFlyerTracker, the same object given out as
        // LandingPageCloseListener.
        return AppsFlyerTracker
    }
}
