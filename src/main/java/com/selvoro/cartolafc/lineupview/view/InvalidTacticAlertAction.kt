/*
 * When run, opens the sell player flow through the fragment's elravexConfig, passing the invalid
 * tactic view model captured at construction.
 */
package com.selvoro.cartolafc.lineupview.view

import com.selvoro.cartolafc.lineupview.view.tacticchangealert.InvalidTacticToLineUpViewModel

internal class InvalidTacticAlertAction(
    private val fragment: LineUpFragment,
    private val viewModel: InvalidTacticToLineUpViewModel
) : () -> Unit {
    override fun invoke() {
        fragment.elravexConfig.openSellPlayer(fragment, viewModel)
    }
}
