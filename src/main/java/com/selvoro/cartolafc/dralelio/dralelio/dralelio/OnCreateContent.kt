/*
 * Connects the activity's presenters and state holders to dralelioActivityLayout. Each holder's
 * observable stream is turned into Compose State. The LiveData sources go through observeAsState,
 * which starts from the LiveData's current value and may therefore be null before anything has
 * been posted. The error toast and the two toolbar login events use the project's
 * observeAsComposeState instead.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.selvoro.cartolafc.extensions.observeAsComposeState

/**
 * These experimental opt-in markers also apply to callers, which must opt in the same way.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
fun DralelioActivity.onCreateContent() {
    dralelioActivityLayout(
        this,
        headerState = headerStateHolder.value.headerState.observeAsState(),
        myClassificationState = classificationStateHolder.value.highlightLiveData.observeAsState(),
        generalClassificationState = classificationStateHolder.value.rankingItemsLiveData.observeAsState(),
        loadingState = loadingPresenter.value.observable.observeAsState(),
        errorState = errorPresenter.value.errorObservable.observeAsState(),
        errorToastState = errorStateHolder.value.errorObservable.observeAsComposeState(),
        primaryLoginEventState = toolbarStateHolder.value
            .primaryEvent
            .observeAsComposeState(),
        secondaryLoginEventState = toolbarStateHolder.value
            .secondaryEvent
            .observeAsComposeState()
    )
}
