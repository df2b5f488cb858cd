package com.selvoro.cartolafc.market.filter.priceandclubfilter.controller

import androidx.lifecycle.ViewModel
import app.error2.ErrorPresenter
import app.invite.holder.StateHolder
import app.invite.holder.StateHolderImpl
import app.ui.range.DefaultRangeStore
import app.ui.range.RangeStore
import com.selvoro.cartolafc.matches.matches.repository.MatchRepository
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import java.io.IOException
import ui.progress.VisibilityController

/**
 * Loads the round's matches and hands them to the presenter with the price range and clubs the user
 * has picked. The picks live in the shared filter stores that the market screens read.
 */
class PriceAndClubFilterController(
    private val presenter: PriceAndClubFilterView,
    private val loadingPresenter: VisibilityController,
    private val errorPresenter: ErrorPresenter,
    private val matchRepository: MatchRepository
) : ViewModel() {

    val priceRangeProvider: RangeStore = DefaultRangeStore.INSTANCE
    val clubProvider: StateHolder = StateHolderImpl.INSTANCE

    fun fetchItems() = launchInScope {
        errorPresenter.hideError()
        loadingPresenter.show()
        try {
            val matches = asyncInScope { matchRepository.getMatches() }.await().data
            presenter.showFilteredItems(priceRangeProvider.get(), clubProvider.get(), matches)
        } catch (exception: IOException) {
            errorPresenter.presentError(exception)
        } finally {
            loadingPresenter.hide()
        }
    }

    /**
     * Holds the collaborators until the activity builds the controller with the match repository.
     */
    class Builder {
        lateinit var presenter: PriceAndClubFilterView
        lateinit var loadingPresenter: VisibilityController
        lateinit var errorPresenter: ErrorPresenter
    }
}
