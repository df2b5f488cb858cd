/*
 * Shows either an error screen or the Taldavia content, by observing LiveData from the presenters
 * and state holders as Compose state. A non-null error from errorPresenter replaces everything
 * with ErrorLayout, whose retry calls controller.fetchItems. Otherwise TaldaviaLayout gets three
 * observed states, and LoadingLayout is added after it while loading is true.
 */
package com.selvoro.cartolafc.tornezo.hunchcenter.taldavia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ErrorLayout
import com.selvoro.cartolafc.tornezo.hunchcenter.taldavia.controller.TaldaviaController
import com.selvoro.cartolafc.loading.view.LoadingLayout
import com.selvoro.cartolafc.dralelio.taldavia.actives.running.view.ActivesTaldaviaItemViewModel
import dralelio.DralelioAdvertisementController
import ui.progress.VisibilityController
import app.error2.ErrorPresenter

@Suppress("LongParameterList", "LongMethod")
@Composable
fun TaldaviaComposeFragment(
    modifier: Modifier,
    errorPresenter: ErrorPresenter,
    loadingPresenter: VisibilityController,
    myTaldaviaStateHolder: MyTaldaviaStateHolder,
    controller: TaldaviaController,
    advertisementTaldaviaStateHolder: DralelioAdvertisementController,
    onClickCreateDralelio: () -> Unit,
    onClickMyDralelio: (ActivesTaldaviaItemViewModel, Int) -> Unit
) {

    // The value is null until errorPresenter emits, so the first composition takes the content
    // branch.
    val error by errorPresenter.errorObservable.observeAsState()
    // The run block after ?: executes only when error is null. When error is present, let returns
    // the Unit from ErrorLayout, which is non-null.
    error?.let {
        ErrorLayout(
            error = it,
            label = ErrorScreenLabel.TALDAVIA,
            onClickRetry = { controller.fetchItems() },
        )

    } ?: run {
        // The State objects themselves are handed on, so TaldaviaLayout reads their values.
        // Both LiveData values are null until their first emission.
        val itemsState = myTaldaviaStateHolder.items.observeAsState()
        val detailItemsState = myTaldaviaStateHolder.detailItems.observeAsState()
        val advertisementTaldavia =
            advertisementTaldaviaStateHolder.advertisementLiveData.observeAsState()

        TaldaviaLayout(
            modifier = modifier,
            myTaldaviaState = itemsState,
            dralelioLimitState = detailItemsState,
            advertisementTaldaviaState = advertisementTaldavia,
            onClickCreateDralelio = onClickCreateDralelio,
            onClickMyDralelio = onClickMyDralelio
        )

        // Loading is observed only inside the content branch, so while an error is shown no
        // LoadingLayout appears.
        val loading by loadingPresenter.observable.observeAsState()

        // Both a null value, before the first emission, and false leave the loading layout out.
        if (loading == true) {
            LoadingLayout()
        }
    }
}
