/*
 * Starts repository flows in viewModelScope and exposes their results as read-only StateFlows.
 * ContentCollector and TrendingCollector write to the public mutable flows, which is why those are
 * not private.
 */
package com.dortavik.multicontent.v2.presentation

import androidx.lifecycle.viewModelScope
import com.dortavik.multicontent.v2.data.entity.Trending
import com.dortavik.multicontent.v2.domain.content.repository.ContentRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MultiContentViewModelImpl(
    private val repository: ContentRepository
) : MultiContentViewModel2() {
    val mutableUiState = MutableStateFlow(MultiContentState())
    override val uiState: StateFlow<MultiContentState> = mutableUiState.asStateFlow()

    /**
     * Starts as an empty list and is replaced only when a trending request succeeds.
     */
    val mutableTrending = MutableStateFlow<List<Trending>>(listOf())
    override val trendingState: StateFlow<List<Trending>> = mutableTrending.asStateFlow()

    /**
     * Each call launches its own coroutine and collection, and collections that are already
     * running are not cancelled.
     */
    override fun loadContent(isRefresh: Boolean) {
        viewModelScope.launch {
            repository
                .getContent(isRefresh)
                .collect(ContentCollector(this@MultiContentViewModelImpl))
        }
    }

    override fun loadTrending(url: String) {
        viewModelScope.launch {
            repository
                .getTrending(url)
                .collect(TrendingCollector(this@MultiContentViewModelImpl))
        }
    }
}
