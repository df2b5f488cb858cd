package scoredathlete

import app.push.tasks.ScoredAthleteViewModel

/**
 * Receives a tap on a scored athlete's row of the list.
 */
interface ScoredAthleteListener {
    fun onScoredAthleteClick(viewModel: ScoredAthleteViewModel)
}
