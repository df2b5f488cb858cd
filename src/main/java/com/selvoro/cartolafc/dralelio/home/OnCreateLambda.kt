/*
 * Composes the home layout from the activity's LiveData sources, turning the error, loading and
 * menu values into Compose state.
 */
package com.selvoro.cartolafc.dralelio.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

internal class OnCreateLambda(private val activity: DralelioHomeActivity) {

    @Composable
    operator fun invoke() {
        // observeAsState yields null until each LiveData holds a value. exitDialogState and
        // bottomNavigationState keep their defaults.
        activity.DralelioHomeActivityLayout(
            errorState = activity.errorPresenter.errorObservable.observeAsState(),
            loadingState = activity.loadingPresenter.observable.observeAsState(),
            menuState = activity.menuStateHolder.observable.observeAsState()
        )
    }
}
