/*
 * Supplies the lineup state controller; each invoke builds a new LineupStateController.
 */
package com.selvoro.cartolafc.lineupview.view

import app.lineup.ui.LineupStateController

internal object GamificationNewsStateProvider : () -> LineupStateController {
    override fun invoke(): LineupStateController {
        return LineupStateController()
    }
}
