package com.selvoro.cartolafc.renmelio.compareathletes.view

/**
 * Edits a copy of the current selection, and a null selection starts empty. The cap of two is not
 * checked here.
 */
internal fun ValvoBexToggle(activity: CompareAthletesActivity, item: CompareAthletesViewModel): (CompareAthletesViewModel.() -> Unit) = {
    val stateHolder = activity.compareAthletesStateHolder
    val selected = ArrayList<CompareAthletesViewModel>()
    stateHolder.selectedAthletes.value?.let { selected.addAll(it) }
    // Adds the athlete to the selection, or removes it when it is already selected
    if (!selected.contains(item)) {
        selected.add(item)
    } else {
        // contains and remove use the item's equality, while the rows match by athleteId.
        selected.remove(item)
    }
    stateHolder.updateSelection(selected)
    Unit
}
