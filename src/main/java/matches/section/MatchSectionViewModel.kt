/*
 * Section entry with a title resource, a match view model and an optional club-comparison
 * navigation bundle.
 */
package matches.section

import com.selvoro.cartolafc.matches.matches.view.match.MatchViewModel

data class MatchSectionViewModel(
    val titleResId: Int,
    val match: MatchViewModel,
    val navigationBundle: ClubComparisonNavigationBundle?
)
