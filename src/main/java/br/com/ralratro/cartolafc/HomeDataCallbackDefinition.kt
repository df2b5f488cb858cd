/*
 * Provides the home data callback as one MarketState, created on the first call while
 * MarketState.instance is null and reused afterwards, so callers receive the same object.
 */
package br.com.ralratro.cartolafc

import app.parameters.ParameterValues
import com.selvoro.cartolafc.home.controller.HomeDataCallback
import org.koin.core.scope.Scope

internal object HomeDataCallbackDefinition :
    Function2<Scope, ParameterValues, HomeDataCallback> {
    override fun invoke(scope: Scope, parameters: ParameterValues): HomeDataCallback {
        if (MarketState.instance == null) {
            MarketState.instance = MarketState()
        }
        return MarketState.instance
    }
}
