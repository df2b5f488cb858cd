/*
 * Gives tactic alerts the single NavigatorImpl object as their navigator, ignoring the scope and
 * parameter values passed in.
 */
package br.com.ralratro.cartolafc

import app.lineup.tactic.TacticAlertNavigator
import app.parameters.ParameterValues
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
import org.koin.core.scope.Scope

internal object TacticAlertNavigatorDefinition :
    Function2<Scope, ParameterValues, TacticAlertNavigator> {
    override fun invoke(scope: Scope, parameters: ParameterValues): TacticAlertNavigator {
        return NavigatorImpl
    }
}
