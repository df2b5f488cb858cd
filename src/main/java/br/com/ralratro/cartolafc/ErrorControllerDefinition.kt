package br.com.ralratro.cartolafc

import app.parameters.ParameterValues
import br.com.ralratro.cartolafc.auth.logout.LogoutImpl
import com.selvoro.cartolafc.error.controller.ErrorController
import org.koin.core.scope.Scope

internal object ErrorControllerDefinition : Function2<Scope, ParameterValues, ErrorController> {
    override fun invoke(scope: Scope, parameters: ParameterValues): ErrorController {
        // Errors are routed to the shared LogoutImpl, which also handles logout.
        return LogoutImpl
    }
}
