package scoredathlete

import app.push.tasks.ScoredAthleteViewModel

/**
 * Receives a tap on a scored athlete's row of a round's line-up.
 */
interface ScoredAthleteClickListener {
    fun onAthleteClick(viewModel: ScoredAthleteViewModel)
}
