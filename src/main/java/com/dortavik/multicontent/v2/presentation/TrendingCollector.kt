/*
 * Copies successful trending results into the view model's trending list.
 */
package com.dortavik.multicontent.v2.presentation

import com.dortavik.multicontent.v2.data.entity.Trending
import kotlinx.coroutines.flow.FlowCollector
import com.dortavik.multicontent.core.util.Resource

class TrendingCollector(
    private val viewModel: MultiContentViewModelImpl
) : FlowCollector<Resource<List<Trending>>> {
    override suspend fun emit(value: Resource<List<Trending>>) {
        // Any emission other than Success is ignored, so the last successful list, or the initial
        // empty one, stays in place.
        if (value is Resource.Success) {
            viewModel.mutableTrending.value = value.data
        }
    }
}
