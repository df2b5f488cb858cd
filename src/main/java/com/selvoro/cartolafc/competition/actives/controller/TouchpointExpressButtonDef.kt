/*
 * Non-suspending callable that reads the touchpoint express button from the controller's user
 * session.
 */
package com.selvoro.cartolafc.competition.actives.controller

class TouchpointExpressButtonDef(private val controller: CompetitionActivesController) {
    operator fun invoke() = controller.userSession.getTouchpointExpressButton()
}
