/*
 * Stacks the athlete comparison screen and an optional loading overlay in one Box. The
 * ConstraintLayout fills the available space and passes the other states to
 * CompareAthletesConstraintContent, while only loadingState is read here, to decide whether
 * LoadingLayout covers the screen.
 */
package com.selvoro.cartolafc.renmelio.compareathletes.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

import com.selvoro.cartolafc.loading.view.LoadingLayout

@Composable
internal fun CompareAthletesCardContent(
    loadingState: State<Boolean?>,
    showSelectedAthletes: State<Boolean?>,
    compareAthletesState: State<List<CompareAthletesViewModel>?>,
    listSelectedState: State<List<CompareAthletesViewModel>?>,
    activity: CompareAthletesActivity
) {
    Box {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            CompareAthletesConstraintContent(
                showSelectedAthletes = showSelectedAthletes,
                compareAthletesState = compareAthletesState,
                listSelectedState = listSelectedState,
                activity = activity
            )
        }
        // Later Box children draw on top, so the overlay covers the content; a null or false value
        // hides it.
        if(loadingState.value == true) {
            LoadingLayout()
        }
    }
}
