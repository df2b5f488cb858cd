package br.com.ralratro.cartolafc

import listeners.DismissHandler
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageCloseListener
import org.koin.core.scope.Scope
import app.parameters.ParameterValues

internal object LandingPageCloseListenerDefinition :
    Function2<Scope, ParameterValues, LandingPageCloseListener> {
    override fun invoke(scope: Scope, parameters: ParameterValues): LandingPageCloseListener {
        // The same DismissHandler object also answers OnDismissListener, so both close paths share
        // it.
        return DismissHandler
    }
}
