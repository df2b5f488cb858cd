/*
 * Groups per-match scout display data; every field defaults to null, so callers set only the parts
 * they have, and the scouts list may be null.
 */
package match.view

import com.selvoro.cartolafc.melvivo.scout.currentround.view.scout.ScoutViewModel

data class ScoutByMatchViewModel(
    val round: String? = null,
    val roundAccessibility: String? = null,
    val match: MatchViewModel? = null,
    val score: String? = null,
    val scoutSampleNegative: String? = null,
    val scoutSamplePositive: String? = null,
    val scoutSampleExtra: String? = null,
    val scouts: List<ScoutViewModel>? = null
)
