/*
 * Gives the line-up adapter's rows a single listener for reporting taps; each method stands for
 * one row action.
 */
package app.lineup.adapter

import app.adapter.click.AthleteLineUpViewModel
import app.buy.PositionToBuy
import app.recycler.SubstituteViewModel
import app.substitute.SubstitutePositionToAddViewModel

/**
 * What the line-up list's rows report when tapped: athletes, captain, positions to buy, substitutes
 * and favourites.
 */
interface ClickTarget {
    fun onAthleteClick(athlete: AthleteLineUpViewModel)
    fun onAthleteSellClick(substitute: SubstituteViewModel)
    fun onPositionBuyClick(positionToBuy: PositionToBuy)
    fun onSubstituteClick(substitute: SubstituteViewModel)
    fun onSubstituteAddClick(substitutePositionToAddViewModel: SubstitutePositionToAddViewModel)
    fun onSubstituteRemove(substitute: SubstituteViewModel)
    fun onCaptainSelected(athlete: AthleteLineUpViewModel)
    fun onRemoveCaptain()
    fun onErrorDialog()
    /**
     * The two limit callbacks take the same argument, the maximum count of favourites, and differ
     * only in which one is called.
     */
    fun showFavoriteProLimit(maximumFavoritePros: Int)
    fun showFavoriteFreeLimit(maximumFavoritePros: Int)
    /**
     * Favourites are added and removed by athlete id, not by view model.
     */
    fun onAddFavorite(athleteId: Int)
    fun onRemoveFavorite(athleteId: Int)
}
