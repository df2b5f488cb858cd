/*
 * Pairs the sheet's button model with an optional captain-button label, where null hides that
 * button.
 */
package melvivo

import com.selvoro.cartolafc.lineupview.view.bottomsheet.CaptainButtonText
import com.selvoro.cartolafc.lineupview.view.bottomsheet.athletedetaillayout.MelviVoViewModel

data class AthleteBottomSheetViewModel (
        val melviVo: MelviVoViewModel,
        val captainButtonText: CaptainButtonText?
)
