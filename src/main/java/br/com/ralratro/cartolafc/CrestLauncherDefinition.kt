/*
 * Serves crest launching through NavigatorImpl: each call returns that same single object, and the
 * scope and parameters are never read.
 */
package br.com.ralratro.cartolafc

import app.parameters.ParameterValues
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
import com.selvoro.cartolafc.customization.crest.CrestLauncher
import org.koin.core.scope.Scope

internal object CrestLauncherDefinition : Function2<Scope, ParameterValues, CrestLauncher> {
    override fun invoke(scope: Scope, parameters: ParameterValues): CrestLauncher {
        return NavigatorImpl
    }
}
