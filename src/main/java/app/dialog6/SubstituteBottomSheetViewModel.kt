package app.dialog6

import app.lineup.tactic.AddNavigationBundle
import com.selvoro.cartolafc.lineupview.view.bottomsheet.athletedetaillayout.MelviVoViewModel

/**
 * As a data class, equality and hashCode cover both melviVo and addSubstituteBundle.
 */
data class SubstituteBottomSheetViewModel(
    val melviVo: MelviVoViewModel,
    val addSubstituteBundle: AddNavigationBundle
)
