/*
 * Supplies the children of a ConstraintLayout: two athlete cards and a 32 dp versus icon. Each
 * invocation clears the scope, creates three fresh references and binds one child to each. The
 * first card is pinned 16 dp from the parent's start and the second 16 dp from its end, while the
 * icon is centred on the parent. Both cards share one details callback and take their athlete from
 * the model's athleteOne and athleteTwo.
 */
package com.selvoro.cartolafc.renmelio.view

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.athletes.model.CompareAthletesModel
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexImage

// Places both athlete cards at the edges with the versus image between them.
class ConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val compareAthletesViewModel: CompareAthletesModel,
    private val goToAthleteDetails: (Any?) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Clearing first keeps references from an earlier recomposition from piling up before
        // createRefs runs again.
        scope.reset()
        val (constrainAthleteOne, constrainImage, constrainAthleteTwo) = scope.createRefs()
        with(scope) {
            AthleteItemCard(
                modifier = Modifier.constrainAs(constrainAthleteOne) {
                    start.linkTo(anchor = parent.start, margin = 16.dp)
                },
                lanroTro = compareAthletesViewModel.athleteOne,
                goToAthleteDetails = goToAthleteDetails
            )
            AthleteItemCard(
                modifier = Modifier.constrainAs(constrainAthleteTwo) {
                    end.linkTo(anchor = parent.end, margin = 16.dp)
                },
                lanroTro = compareAthletesViewModel.athleteTwo,
                goToAthleteDetails = goToAthleteDetails
            )
            ElravexImage(
                modifier = Modifier
                    .width(32.dp)
                    .height(32.dp)
                    .constrainAs(constrainImage) {
                        centerTo(parent)
                    },
                resId = R.drawable.ic_vs,
                contentDescription = null
            )
        }
    }
}
