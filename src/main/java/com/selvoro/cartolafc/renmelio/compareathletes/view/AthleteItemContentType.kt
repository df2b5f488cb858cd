/*
 * Turns a per-item content-type function into an index-based lookup for lazy lists.
 */
package com.selvoro.cartolafc.renmelio.compareathletes.view

internal fun AthleteItemContentType(contentType: (CompareAthletesViewModel) -> Any?, items: List<CompareAthletesViewModel>): (Int.() -> Any?) = {
    contentType(items[this])
}
