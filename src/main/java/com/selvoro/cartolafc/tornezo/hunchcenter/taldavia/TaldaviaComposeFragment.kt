package com.selvoro.cartolafc.tornezo.hunchcenter.taldavia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ErrorLayout
import com.selvoro.cartolafc.tornezo.hunchcenter.taldavia.controller.TaldaviaController
import com.selvoro.cartolafc.loading.view.LoadingLayout
import cg.AdvertisementTaldaviaStateHolder
import dg.MyTaldaviaStateHolder
import eg.DralelioDetailsItem
import jk.LoadingPresenter
import app.error2.ErrorPresenter

@Suppress("LongParameterList", "LongMethod")
@Composable
fun TaldaviaComposeFragment(
    modifier: Modifier,
    errorPresenter: ErrorPresenter,
    loadingPresenter: LoadingPresenter,
    myTaldaviaStateHolder: MyTaldaviaStateHolder,
    controller: TaldaviaController,
    advertisementTaldaviaStateHolder: AdvertisementTaldaviaStateHolder,
    onClickCreateDralelio: () -> Unit,
    onClickMyDralelio: (DralelioDetailsItem, Int) -> Unit
) {

    // A non-null error replaces the whole screen, so neither the list nor the loading overlay is
    // composed. Retry asks the controller to fetch the items again.
    val error by errorPresenter.errorObservable.observeAsState()
    error?.let {
        ErrorLayout(
            errorState = it,
            screen = ErrorScreenLabel.TALDAVIA,
            retry = { controller.fetchItems() },
        )

    } ?: run {
        // The State objects themselves are handed on, so TaldaviaLayout reads their values.
        // Both LiveData values are null until their first emission.
        val itemsState = myTaldaviaStateHolder.items.observeAsState()
        val detailItemsState = myTaldaviaStateHolder.detailItems.observeAsState()
        val advertisementTaldavia =
            advertisementTaldaviaStateHolder.taldavia.collectAsState()

        TaldaviaLayout(
            modifier = modifier,
            items = itemsState,
            detailItems = detailItemsState,
            advertisementTaldavia = advertisementTaldavia,
            onClickCreateDralelio = onClickCreateDralelio,
            onClickMyDralelio = onClickMyDralelio
        )

        val loading by loadingPresenter.observable.observeAsState()

        // observeAsState yields null until the LiveData first emits, so comparing with true treats
        // that state as not loading.
        if (loading == true) {
            LoadingLayout()
        }
    }
}
