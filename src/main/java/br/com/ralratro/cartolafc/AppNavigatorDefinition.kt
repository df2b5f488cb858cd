/*
 * Supplies the single NavigatorImpl object wherever an AppNavigator is requested, so every request
 * gets that same instance whatever arguments arrive.
 */
package br.com.ralratro.cartolafc

import app.parameters.ParameterValues
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
import home.viewmodel.AppNavigator
import org.koin.core.scope.Scope

internal object AppNavigatorDefinition : Function2<Scope, ParameterValues, AppNavigator> {
    override fun invoke(scope: Scope, parameters: ParameterValues): AppNavigator {
        return NavigatorImpl
    }
}
