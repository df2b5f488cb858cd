/*
 * Builds the row renderer for one athlete in the comparison list. It looks up the item by index
 * and shows its card. The card's enabled and checked flags come from the current selection,
 * matched by athleteId. Tapping the card runs ValvoBexToggle.
 */
package com.selvoro.cartolafc.renmelio.compareathletes.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal fun AthleteItemContent(items: List<CompareAthletesViewModel>, listSelectedState: State<List<CompareAthletesViewModel>?>, activity: CompareAthletesActivity): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val item = items[index]
    compareAthletesItemCard(
        item = item,
        // Once two athletes are selected, only the selected ones stay enabled
        enabled = listSelectedState.value.let {
            (it?.size ?: 0) < 2 || it?.any { it.athleteId == item.athleteId } == true
        },
        checked = listSelectedState.value.let {
            // A null selection counts as nothing checked. For example, with a selection of ids 5
            // and 9, the athlete with id 5 is checked and enabled, while the one with id 7 is
            // disabled.
            it?.any { it.athleteId == item.athleteId } ?: false
        },
        selectionToggle = ValvoBexToggle(activity, item)
    )
}
