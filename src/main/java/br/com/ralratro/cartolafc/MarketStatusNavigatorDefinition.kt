/*
 * Answers MarketStatusNavigator requests with the single NavigatorImpl object, which also fills
 * the other navigation roles here, whatever the scope or parameters.
 */
package br.com.ralratro.cartolafc

import app.parameters.ParameterValues
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
import com.selvoro.cartolafc.widget.market.status.navigator.MarketStatusNavigator
import org.koin.core.scope.Scope

internal object MarketStatusNavigatorDefinition :
    Function2<Scope, ParameterValues, MarketStatusNavigator> {
    override fun invoke(scope: Scope, parameters: ParameterValues): MarketStatusNavigator {
        return NavigatorImpl
    }
}
