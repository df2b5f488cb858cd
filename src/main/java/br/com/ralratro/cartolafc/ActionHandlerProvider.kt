/*
 * Supplies the action handler for a (Scope, ParameterValues) lookup, ignoring both arguments and
 * returning the single ReportActionHandler.INSTANCE on every call.
 */
package br.com.ralratro.cartolafc

import app.action.ActionHandler
import org.koin.core.scope.Scope
import app.parameters.ParameterValues
import app.report.navigation.ReportActionHandler

object ActionHandlerProvider : Function2<Scope, ParameterValues, ActionHandler> {
    override fun invoke(
        scope: Scope,
        parameters: ParameterValues
    ): ActionHandler {
        return ReportActionHandler.INSTANCE
    }
}
