/*
 * Turns a per-item key function into an index-based lookup for lazy lists.
 */
package com.selvoro.cartolafc.renmelio.compareathletes.view

internal fun AthleteItemKey(key: (CompareAthletesViewModel) -> Any, items: List<CompareAthletesViewModel>): (Int.() -> Any) = {
    key(items[this])
}
