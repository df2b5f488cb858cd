package br.com.ralratro.cartolafc

import app.parameters.ParameterValues
import br.com.ralratro.cartolafc.auth.logout.LogoutImpl
import com.selvoro.cartolafc.dralelio.home.controller.HomeLogoutController
import org.koin.core.scope.Scope

internal object DralelioHomeLogoutControllerDefinition :
    Function2<Scope, ParameterValues, HomeLogoutController> {
    override fun invoke(scope: Scope, parameters: ParameterValues): HomeLogoutController {
        // The shared LogoutImpl also serves the home screen's logout controller and
        // ErrorController.
        return LogoutImpl
    }
}
