package com.selvoro.cartolafc.leaguerecommendation.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.selvoro.cartolafc.ui.theme.AppTheme

class RecommendationLeagueListComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val recommendationLeagueItems = mutableStateOf<List<LeagueRecommendationItem>>(emptyList())
    /**
     * Plain field, not state: a new value is read only when Content next runs, so set it before
     * the items or first composition.
     */
    private var recommendationLeagueListener: RecommendationLeagueListener? = null
    /**
     * Only this field is Compose state, so assigning a new list recomposes Content with the
     * current listener and empty-state flag.
     */
    private var showRecommendationLeagueEmptyState: Boolean = false

    @Composable
    override fun Content() {
        AppTheme {
            RecommendationLeagueCardLayout(
                recommendationLeagueItems.value,
                recommendationLeagueListener,
                showRecommendationLeagueEmptyState
            )
        }
    }

    fun setRecommendationLeagueListener(listener: RecommendationLeagueListener?) {
        recommendationLeagueListener = listener
    }

    fun setRecommendationLeaguesListItems(list: List<LeagueRecommendationItem>) {
        recommendationLeagueItems.value = list
    }

    fun setShowRecommendationLeagueEmptyState(showRecommendationLeagueEmptyState: Boolean) {
        this.showRecommendationLeagueEmptyState = showRecommendationLeagueEmptyState
    }
}
