/*
 * Turns substitute-market data into LiveData values for the screen: showData builds the list of
 * candidate athletes, with advertisement rows added for non-pro users, while showAthlete fills the
 * header card and price of the athlete being replaced. Error display comes from
 * DefaultErrorPresenter, and presentError also clears items. presentLoading reads items to decide
 * whether to raise emptyVisible, so the order of these calls changes what the screen shows.
 */
package com.selvoro.cartolafc.market.substitute.presenter

import androidx.lifecycle.MutableLiveData
import app.athlete.viewmodel.AthleteViewModelMapper
import app.diff2.ListItem
import app.error2.DefaultErrorPresenter
import app.error2.ErrorSnackBarView
import app.error2.ErrorView
import app.error2.NavigationView
import app.substitute2.SubstituteHeaderViewModel
import advertisement3.ListAdvertisementViewModel
import advertisement3.ListRecurrentAdvertisementViewModel
import advertisement.recurrent.RecurrentAdvertisementViewModel
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.extensions.formatDecimal
import com.selvoro.cartolafc.market.substitute.controller.SubstituteView
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro
import com.selvoro.cartolafc.matches.matches.repository.Match
import teamselection.TeamSelection
import java.io.IOException

class SubstitutePresenter(
    errorView: ErrorView,
    genericErrorView: NavigationView,
    fullStadiumErrorView: ErrorSnackBarView
) : DefaultErrorPresenter(errorView, genericErrorView, fullStadiumErrorView), SubstituteView {

    /**
     * These are written through value, which Android's LiveData only allows on the main thread, so
     * every method here must run there.
     */
    val athleteCard = MutableLiveData<SubstituteHeaderViewModel>()
    val price = MutableLiveData<Float>()
    val items = MutableLiveData<List<ListItem>>()
    val loadingVisible = MutableLiveData<Boolean>()
    val emptyVisible = MutableLiveData<Boolean>()
    val advertisement = MutableLiveData<AdvertisementViewModel>()

    override fun showData(
        athletesSelected: List<Athlete>,
        homonymous: List<Athlete>,
        athleteSelected: Athlete?,
        matches: List<Match>,
        isPro: Boolean?,
        topAd: AdvertisementConfig?,
        regularAd: AdvertisementConfig?,
        openedMarket: Boolean,
        masterCat: List<MasterCatLanroTro>?
    ) {

        // Athletes already in athletesSelected are dropped by id before indexing, so each
        // TeamSelection index counts only the remaining candidates, before any ad rows are added.
        items.value = homonymous
            .filter { athlete -> athletesSelected.none { it.id == athlete.id } }
            .mapIndexed { index, athlete ->
                val match = matches.firstOrNull {
                    // The first match where the athlete's club plays at home or away is used. With
                    // no such match, null club names and crests reach the view model.
                    it.houseClub.id == athlete.club.id || it.visitingClub.id == athlete.club.id
                }
                // Without master cat data, or without an entry for this athlete,
                // successCriteriaGoal stays null.
                val athleteMasterCat = masterCat?.firstOrNull { it.athleteId == athlete.id }
                val successCriteriaGoal = athleteMasterCat?.minimumToValue
                // With no selected athlete the limit is Double.MAX_VALUE, so no candidate counts
                // as more expensive. With a selected price of 10.0, a candidate at 12.5 gets the
                // more-expensive label and false as the last argument.
                val isPriceGreater = athlete.price > (athleteSelected?.price ?: Double.MAX_VALUE)
                TeamSelection(
                    index,
                    athlete.id,
                    AthleteViewModelMapper.createViewModel(
                        athlete,
                        match?.houseClub?.name,
                        match?.houseClub?.crest?.size60,
                        match?.visitingClub?.name,
                        match?.visitingClub?.crest?.size60,
                        isPro == true,
                        openedMarket,
                        false,
                        successCriteriaGoal
                    ),
                    if (isPriceGreater) R.string.substitute_market_more_expensive else R.string.substitute_market_choose,
                    !isPriceGreater
                ) as ListItem
            }
            .toMutableList()
            .apply {
                // A null isPro adds no ads at all, the same as a pro user.
                if (isPro == false) {
                    // Load top ads.
                    if (topAd != null) {
                        // A sticky top ad goes to the separate advertisement LiveData, and no ad
                        // rows are put in the list.
                        if (topAd.isSticky == true) {
                            advertisement.value = AdvertisementViewModel.Builder().apply {
                                config = topAd
                            }.build()
                        } else {
                            // The positions come from the list size before any insertion, since
                            // toList is built first. For 25 candidates they are 1, 11 and 21: the
                            // top ad at 1 and recurrent ads at 11 and 21. Each add shifts the rows
                            // after it, so the gaps are counted in the growing list. An empty
                            // list, or no regularAd, leaves the list without ads.
                            if (isNotEmpty() && regularAd != null) {
                                // The top ad goes at position 1, then a recurrent ad every ten positions.
                                (1..size step 10).toList().forEach {
                                    add(
                                        it,
                                        if (it == 1) {
                                            ListAdvertisementViewModel(
                                                advertisement = AdvertisementViewModel.Builder().apply {
                                                    config = topAd
                                                    marginBottomResId = R.dimen.advertisement_substitute_market_margin_bottom
                                                }.build()
                                            )
                                        } else {
                                            ListRecurrentAdvertisementViewModel(
                                                advertisement = RecurrentAdvertisementViewModel.Builder().apply {
                                                    config = regularAd
                                                    marginBottomResId = R.dimen.advertisement_substitute_market_margin_bottom
                                                }.build()
                                            )
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
    }

    override fun hideLoading() {
        emptyVisible.value = false
    }

    /**
     * A null athlete changes nothing, so the previous price and card stay on screen.
     */
    override fun showAthlete(athleteSelected: Athlete?) {
        if (athleteSelected != null) {
            price.value = athleteSelected.price.toFloat()
            // A missing crest URL is passed as an empty string.
            athleteCard.value = SubstituteHeaderViewModel(
                athleteSelected.photoUrl,
                athleteSelected.club.crests.url60x60 ?: "",
                athleteSelected.nickName,
                athleteSelected.price.formatDecimal()
            )
        }
    }

    override fun showEmpty() {
        loadingVisible.value = true
    }

    /**
     * After this, presentLoading sees a null list and raises emptyVisible.
     */
    override fun presentError(exception: IOException) {
        super.presentError(exception)
        items.value = null
    }

    override fun presentLoading() {
        // This is true both when items is null and when the list is empty.
        if (items.value?.isEmpty() != false) {
            emptyVisible.value = true
        }
    }
}
