/*
 * Two-value choice between home and guest sides for scout-by-match filtering.
 */
package com.selvoro.cartolafc.melvivo.scout.scoutbymatch.view

enum class ScoutByMatchFilter {
    HOME, GUEST
}
