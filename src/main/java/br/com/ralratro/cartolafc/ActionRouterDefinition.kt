/*
 * Hands out the single NavigatorImpl object as the ActionRouter, ignoring both the scope and the
 * parameter values.
 */
package br.com.ralratro.cartolafc

import app.parameters.ParameterValues
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
import org.koin.core.scope.Scope
import routing.ActionRouter

internal object ActionRouterDefinition : Function2<Scope, ParameterValues, ActionRouter> {
    override fun invoke(scope: Scope, parameters: ParameterValues): ActionRouter =
            NavigatorImpl
}
