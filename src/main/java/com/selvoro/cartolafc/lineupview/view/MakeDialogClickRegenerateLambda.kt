/*
 * Click handler that asks the controller for a new automated lineup, without saving any ad state.
 */
package com.selvoro.cartolafc.lineupview.view

internal class MakeDialogClickRegenerateLambda(
    private val fragment: LineUpFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.controller.generateAutomatedLineUp()
    }
}
