/*
 * Routes shirt saving through NavigatorImpl: whatever scope or parameter arrives, the same
 * navigator object is returned as the ShirtSaver.
 */
package br.com.ralratro.cartolafc

import app.parameters.ParameterValues
import br.com.ralratro.cartolafc.navigator.NavigatorImpl
import com.selvoro.cartolafc.customization.shirt.ShirtSaver
import org.koin.core.scope.Scope

internal object ShirtSaverDefinition : Function2<Scope, ParameterValues, ShirtSaver> {
    override fun invoke(scope: Scope, parameter: ParameterValues): ShirtSaver {
        return NavigatorImpl
    }
}
