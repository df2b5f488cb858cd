package br.com.ralratro.cartolafc

import app.parameters.ParameterValues
import br.com.ralratro.cartolafc.auth.logout.LogoutImpl
import com.selvoro.cartolafc.home.controller.HomeLogoutController
import org.koin.core.scope.Scope

internal object HomeLogoutControllerDefinition :
    Function2<Scope, ParameterValues, HomeLogoutController> {
    override fun invoke(scope: Scope, parameters: ParameterValues): HomeLogoutController {
        // Returns LogoutImpl, the same object given to the dralelio home screen and
        // error handling.
        return LogoutImpl
    }
}
