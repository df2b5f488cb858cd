/*
 * Non-suspending callable that reads the touchpoint express text from the controller's user
 * session.
 */
package com.selvoro.cartolafc.competition.actives.controller

class TouchpointExpressTextDef(private val controller: CompetitionActivesController) {
    operator fun invoke() = controller.userSession.getTouchpointExpressText()
}
