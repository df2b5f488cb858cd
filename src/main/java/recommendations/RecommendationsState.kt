package recommendations

import com.selvoro.cartolafc.dashboard.view.DashboardVideoItemViewModel

/**
 * A videos card's state: the round they belong to and the videos it shows.
 */
data class RecommendationsState(
    val round: Int,
    val videos: List<DashboardVideoItemViewModel>
)
