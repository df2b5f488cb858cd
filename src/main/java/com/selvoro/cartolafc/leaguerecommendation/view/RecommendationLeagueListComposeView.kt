/*
 * Hosts a Compose card layout of league recommendations inside a classic Android View hierarchy.
 * Callers push items, an empty-state flag and a listener through setters, and Content wraps the
 * layout in AppTheme and reads all three on each recomposition.
 */
package com.selvoro.cartolafc.leaguerecommendation.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.selvoro.cartolafc.ui.theme.AppTheme

/**
 * JvmOverloads yields only the two- and three-argument constructors, since attrs has no default,
 * and defStyleAttr falls back to 0.
 */
class RecommendationLeagueListComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val recommendationLeagueItems = mutableStateOf<List<LeagueRecommendationItem>>(emptyList())
    /**
     * Plain field, not state, so setting it alone triggers no recomposition; set it before the
     * items or the flag for Content to pass it on.
     */
    private var recommendationLeagueListener: RecommendationLeagueListener? = null
    /**
     * The item list and this flag are Compose state, so assigning either recomposes Content
     * with the current listener.
     */
    private var showRecommendationLeagueEmptyState: Boolean by mutableStateOf(false)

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
        // Assigning a list equal to the current one triggers no recomposition, because
        // mutableStateOf compares values structurally by default.
        recommendationLeagueItems.value = list
    }

    fun setShowRecommendationLeagueEmptyState(showRecommendationLeagueEmptyState: Boolean) {
        this.showRecommendationLeagueEmptyState = showRecommendationLeagueEmptyState
    }
}
