package app.lineup.tactic

import androidx.fragment.app.Fragment
import com.selvoro.cartolafc.lineupview.view.LineUpFragment
import com.selvoro.cartolafc.lineupview.view.tacticchangealert.InvalidTacticToLineUpViewModel

/**
 * Where the line-up goes from its alerts: the substitute market for an empty bench position, and the
 * sell-player screen when the chosen tactic no longer fits the line-up.
 */
interface TacticAlertNavigator {
    fun navigateToAlert(fragment: Fragment, bundle: AddNavigationBundle)
    fun openSellPlayer(fragment: LineUpFragment, model: InvalidTacticToLineUpViewModel)
}
