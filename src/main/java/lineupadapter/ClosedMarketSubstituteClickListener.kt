package lineupadapter

import app.substitutes.SubstitutePartialsViewModel

/**
 * Receives a tap on a substitute's row of a closed-market line-up.
 */
interface ClosedMarketSubstituteClickListener {
    fun onSubstituteClick(viewModel: SubstitutePartialsViewModel)
}
