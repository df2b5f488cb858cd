package fenmelix

import app.push.tasks.FenmeLixViewModel

/**
 * Receives a tap on a scored athlete's row of a round's line-up.
 */
interface FenmeLixClickListener {
    fun onAthleteClick(viewModel: FenmeLixViewModel)
}
