/*
 * Lays out the comparison screen in a ConstraintLayout, with a header at the top, an athlete list
 * linked below it and a confirm button anchored to the parent's bottom. CompareAthletesActivity
 * extensions draw the rows, items and empty state, and the confirm click hands listSelectedState
 * back to the activity. The header's selected row and the button are driven by different flags.
 */
package com.selvoro.cartolafc.renmelio.compareathletes.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun ConstraintLayoutScope.CompareAthletesConstraintContent(
    showSelectedAthletes: State<Boolean?>,
    compareAthletesState: State<List<CompareAthletesViewModel>?>,
    listSelectedState: State<List<CompareAthletesViewModel>?>,
    activity: CompareAthletesActivity
) {
    val (resultPartial, athletesList, confirmButton) = createRefs()

    Box(
        modifier = Modifier
            .constrainAs(resultPartial) {
            }
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colors.background, RectangleShape),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null list and an empty list both show the empty-search layout instead of the
            // counter.
            if(compareAthletesState.value.isNullOrEmpty()) {
                activity.EmptySearchLayout()
            } else {

                // A null selection counts as zero, so with one athlete chosen the label reads
                // "SELECIONAR ATLETA 1/2"; the 2 is fixed text.
                Text(
                    text = "SELECIONAR ATLETA ${listSelectedState.value?.size ?: 0}/2",
                    style = TextStyles.SubtitleStyle,
                    fontSize = 12.sp,
                    color = MaterialTheme.colors.onBackground,
                    modifier = Modifier.padding(bottom = 4.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // The selected athletes row follows the state holder, not the showSelectedAthletes state
            activity.getCompareAthletesStateHolder().displayedSelectedAthleteDto.value?.let {
                // This lambda parameter shadows the function's showSelectedAthletes, so inside the
                // block the name is the holder's Boolean; a null value skips the row entirely.
                showSelectedAthletes ->
                if(showSelectedAthletes) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(bottom = 8.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        // Each athlete in the holder's selectedAthletes is drawn by
                        // activity.itemSelected and spaced evenly across the row; a null list
                        // draws nothing.
                        activity.getCompareAthletesStateHolder().selectedAthletes.value?.forEach { athleteSelected ->
                            activity.itemSelected(athleteSelected)
                        }
                    }
                }
            }
        }
    }

    LazyColumn(
        modifier = Modifier.constrainAs(athletesList) {
            // Only the top is linked, so the list begins under the header whatever height the
            // counter and the selected row give it.
            top.linkTo(resultPartial.bottom)
        }
    ) {
        items(compareAthletesState.value.orEmpty()) { athlete ->
            activity.AthleteItem(athlete, listSelectedState)
        }
    }

    // Unlike the selected row, the button reads the showSelectedAthletes parameter; null and false
    // both leave it out.
    showSelectedAthletes.value?.let { show ->
        if(show) {
            ElravexButton(
                text = "CONFIRMAR COMPARAÇÃO",
                onClick = { activity.confirmComparison(listSelectedState) },
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(confirmButton) {
                        // The parent is sized by the caller to fill the available height, so this
                        // link puts the button at the bottom edge.
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            )
        }
    }
}
