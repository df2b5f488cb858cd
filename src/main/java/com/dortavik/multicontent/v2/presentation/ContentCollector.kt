/*
 * Maps each Resource<Content> from the repository flow onto the view model's UI state. It copies
 * the current MultiContentState and changes only the fields that each case sets.
 */
package com.dortavik.multicontent.v2.presentation

import com.dortavik.multicontent.v2.domain.content.model.Content
import kotlinx.coroutines.flow.FlowCollector
import com.dortavik.multicontent.core.util.Resource

class ContentCollector(
    private val viewModel: MultiContentViewModelImpl
) : FlowCollector<Resource<Content>> {
    override suspend fun emit(value: Resource<Content>) {
        // Loading and Refreshing change only screenState, so content and error from earlier
        // emissions stay in the state. Success sets content and leaves error as it was, and Error
        // sets error and leaves content as it was.
        when (value) {
            is Resource.Loading -> viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(screenState = ScreenState.LOADING)
            is Resource.Refreshing -> viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(screenState = ScreenState.REFRESHING)
            is Resource.Success -> viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                screenState = ScreenState.SUCCESS,
                content = value.data
            )

            is Resource.Error -> viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                screenState = ScreenState.ERROR,
                error = value.error
            )
        }
    }
}
