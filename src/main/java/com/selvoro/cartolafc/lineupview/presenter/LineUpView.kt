/*
 * Declares the calls LineUpController makes to present the line-up, loading and athlete details;
 * as an ErrorPresenter it also receives errors.
 */
package com.selvoro.cartolafc.lineupview.presenter

import app.error2.ErrorPresenter
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.lineup.openmarket.PositionThresholdPrice
import com.selvoro.cartolafc.lineupview.obratro.repository.sponsored.SponsoredObraTro
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro

/** What LineUpController presents the line-up through; LineUpPresenterImpl posts it to the screen. */
interface LineUpView : ErrorPresenter {
    /**
     * The three master-cat calls take the same open-market input, minimum-to-value flag and
     * nullable list, so one source can feed any of them.
     */
    fun showMasterCatDialog(input: OpenMarketInput, isMinimumToValueVisible: Boolean, masterCatLanroTro: List<MasterCatLanroTro>?)

    fun showMasterCatInfo(input: OpenMarketInput, isMinimumToValueVisible: Boolean, masterCatLanroTro: List<MasterCatLanroTro>?)

    fun showMasterCatList(input: OpenMarketInput, isMinimumToValueVisible: Boolean, masterCatLanroTro: List<MasterCatLanroTro>?)

    /**
     * Of the two round numbers only currentRound is required; obraTroRound, the sponsored line-up,
     * the advertisement and the title may be null.
     */
    fun showSponsoredLineUp(
        isFirstRound: Boolean,
        sponsoredLineUp: SponsoredObraTro?,
        isSponsoredLineupAdAvailable: Boolean,
        advertisement: AdvertisementConfig?,
        currentRound: Int,
        obraTroRound: Int?,
        isGamificationAvailable: Boolean,
        gameficationScreenTitle: String?
    )

    fun showAthletesWithLimits(athletes: List<Athlete>, priceThreshold: List<PositionThresholdPrice>?)

    /**
     * The athletes come grouped, each Int paired with its list, together with a position id and
     * the PRO flag.
     */
    fun showRemovedAthletes(positionId: Int, athletes: List<Pair<Int, List<Athlete>>>, isPro: Boolean)

    fun hideLoading()

    fun presentLoading()

    fun showAthleteDetails(athlete: Athlete)

    fun showLanroTroList(input: ClosedMarketInput, masterCatLanroTro: List<MasterCatLanroTro>?)
}
