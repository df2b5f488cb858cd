/*
 * Fills a lazy list with one row per athlete in compareAthletesState. Each row reads
 * listSelectedState for its enabled and checked look.
 */
package com.selvoro.cartolafc.renmelio.compareathletes.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

internal fun AthletesLazyListContent(compareAthletesState: State<List<CompareAthletesViewModel>?>, listSelectedState: State<List<CompareAthletesViewModel>?>, activity: CompareAthletesActivity): LazyListScope.() -> Unit = {
    compareAthletesState.value?.let {
        // The null key makes rows keyed by position. A null athlete list emits no rows.
        items(it.size, null, AthleteItemContentType(AthleteItemNoContentType, it), AthleteItemContent(it, listSelectedState, activity))
    }
    Unit
}
