/*
 * Resolves the general Navigator to the same NavigatorImpl object every time; the scope and
 * parameter values play no part.
 */
package br.com.ralratro.cartolafc

import app.parameters.ParameterValues
import navigation.Navigator
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
import org.koin.core.scope.Scope

internal object NavigatorDefinition : Function2<Scope, ParameterValues, Navigator> {
    override fun invoke(scope: Scope, parameters: ParameterValues): Navigator {
        return NavigatorImpl
    }
}
