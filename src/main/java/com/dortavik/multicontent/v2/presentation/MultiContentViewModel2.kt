package com.dortavik.multicontent.v2.presentation

import androidx.lifecycle.ViewModel
import com.dortavik.multicontent.v2.data.entity.Trending
import com.dortavik.multicontent.v2.domain.content.model.Content
import com.dortavik.multicontent.v2.domain.content.model.Post
import kotlinx.coroutines.flow.StateFlow

/**
 * The multi-content screen's state: which step the load is at, the content of the last success
 * and the error of the last failure.
 */
data class MultiContentState(
    val screenState: ScreenState = ScreenState.LOADING,
    val content: Content? = null,
    val error: Throwable? = null
) {
    /** The post of the last success, which the screen lists. */
    val post: Post? get() = content?.post
}

enum class ScreenState { LOADING, REFRESHING, SUCCESS, ERROR }

/**
 * What the multi-content screen reads and asks of its view model.
 */
abstract class MultiContentViewModel2 : ViewModel() {

    abstract val uiState: StateFlow<MultiContentState>

    /** The screen reads the state under this name. */
    val state: StateFlow<MultiContentState> get() = uiState

    abstract val trendingState: StateFlow<List<Trending>>

    abstract fun loadContent(isRefresh: Boolean)

    abstract fun loadTrending(url: String)

    /** The screen asks for the first load with false and for a pull-to-refresh with true. */
    fun setRefreshing(refreshing: Boolean) = loadContent(refreshing)
}
