/*
 * Builds the starter market screen state from the data passed to StarterMarketView and publishes
 * it through LiveData. showMarket turns each athlete into a row with match crests, a reserve, sell
 * or buy button state and a favorite state. It then puts a touchpoint at the head of the list and,
 * for non-pro teams, inserts inline ads. A sticky ad goes to advertisement instead of the list.
 * setLoading only writes a fixed message when loading starts.
 */
package starter

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.favorite.addandremove.view.AddAndRemoveState
import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteViewModel
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarketOutput
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro
import com.selvoro.cartolafc.market.filter.favorite.touchpoint.view.FavoriteTouchpoint
import com.selvoro.cartolafc.market.starter.controller.StarterMarketView
import com.selvoro.cartolafc.market.starter.view.pointstovaluetouchpoint.PointsToValueTouchPointProViewModel
import com.selvoro.cartolafc.matches.matches.repository.Match
import app.athlete.viewmodel.AthleteViewModelMapper
import advertisement.recurrent.RecurrentAdvertisementViewModel
import list.click.ButtonStateViewModel
import list.click.StarterMarketAthleteViewModel

class StarterViewModel: StarterMarketView {

    /**
     * Rows for the list: touchpoints, StarterMarketAthleteViewModel entries and ad view models
     * mixed in one List<Any>.
     */
    @JvmField
    val items = MutableLiveData<List<Any>>()

    @JvmField
    val message = MutableLiveData<String>()

    /**
     * Holds only the sticky ad. Inline ads live inside items.
     */
    @JvmField
    val advertisement = MutableLiveData<AdvertisementViewModel>()

    /**
     * Only true writes a message. False leaves whatever value was there before.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            message.setValue("Todas as posições do seu time foram preenchidas.")
        }
    }

    override fun showMarket(
        athletes: List<Athlete>,
        output: LineUpOpenMarketOutput,
        matches: List<Match>,
        advertisement: AdvertisementConfig?,
        recurrentAdvertisement: AdvertisementConfig?,
        newActivation: Boolean,
        favoritesList: List<Int>,
        freeLimit: Int,
        proLimit: Int,
        isActivationActive: Boolean,
        masterCatInfos: List<MasterCatLanroTro>?
    ) {
        val openMarketAthletes = output.athletes

        // A null team counts as non-pro for the row mapper. The later checks compare isPro == true
        // or == false directly, so a null team gets neither the free touchpoint nor any ads.
        val isPro = output.team?.isPro ?: false

        val items = athletes.map { athlete ->
            val isSelected = openMarketAthletes.any { it.id == athlete.id }

            // The first match where the athlete's club plays at home or away. With no match, null
            // names and crests go to the mapper.
            val color = matches.find { (it.houseClub.id == athlete.club.id) or (it.visitingClub.id == athlete.club.id) }

            //Caso atleta nao seja um atleta selecionado, então verificar se ainda há vaga na posicao do atleta para saber se
            //o click Button deve estar habilitado.
            val athletecanBuy = !isSelected && athlete.price <= output.remainingFunds
            // A position is open while fewer selected athletes hold it than the tactic allows. For
            // example, with 2 defenders allowed and 1 chosen, 1 < 2 gives true. With no tactic or
            // no entry for the position, the limit is 0 and the button stays disabled.
            val isPositionEnable = openMarketAthletes.count { it.position.id == athlete.position.id } < (output.tactic?.quantitiesByPosition?.firstOrNull { it.first == athlete.position.id }?.second ?: 0)
            val enableButton = athletecanBuy && isPositionEnable

            //se é reserva?
            val isReserve = output.substitutes.any { it?.id == athlete.id }

            // Null when masterCatInfos is null or has no entry for this athlete.
            val minimunValue = masterCatInfos?.firstOrNull { it.athleteId == athlete.id }?.minimumToValue
            val athleteViewModel = AthleteViewModelMapper.createViewModel(
                athlete,
                color?.houseClub?.name,
                color?.houseClub?.crest?.size60,
                color?.visitingClub?.name,
                color?.visitingClub?.crest?.size60,
                isPro,
                newActivation,
                isAthleteInvalid = false,
                priceMinimumToBeValued = minimunValue
            )

            // The order of the checks matters. An athlete found among the substitutes shows the
            // disabled reserve button even if it is also selected. Only athletes that are neither
            // get the toggle, enabled by funds and position room.
            val stateView: ButtonStateViewModel =  when {
                isReserve -> ButtonStateViewModel.SecondaryButtonState(
                    R.drawable.bg_button_reserve,
                    false,
                    R.string.starter_market_reserve
                )
                isSelected -> {
                    ButtonStateViewModel.PrimaryButtonState(
                        R.drawable.bg_button_sell,
                        true,
                        R.string.starter_market_sell
                    )
                }


                else -> ButtonStateViewModel.ToggleButtonState(enableButton)
            }
            val isFavorite = favoritesList.contains(athlete.id)
            // A favorite always gets Reset, whatever the limits. Otherwise the favorite count is
            // compared with the pro or free limit. For example, with freeLimit 3 and 3 favorites
            // the result is OnLimitFree(3), and with 2 favorites it is Dismissed.
            val favoriteState: AddAndRemoveState = when {
                isFavorite -> AddAndRemoveState.Reset.INSTANCE
                output.team?.isPro == true -> if (favoritesList.count() >= proLimit) {
                    AddAndRemoveState.OnLimitPro(proLimit)
                } else {
                    AddAndRemoveState.Dismissed.INSTANCE
                }

                else -> if (favoritesList.count() >= freeLimit) {
                    AddAndRemoveState.OnLimitFree(freeLimit)
                } else {
                    AddAndRemoveState.Dismissed.INSTANCE
                }
            }
            StarterMarketAthleteViewModel(
                athlete.id,
                athleteViewModel,
                stateView,
                FavoriteViewModel(isFavorite, favoriteState)
            )
        }.ifEmpty { null }

        // An empty athlete list became null above, so this block is skipped and an empty list is
        // published. This also keeps athletes.first() below from throwing.
        val itemsWithAds: List<Any> = items?.toMutableList<Any>()?.apply {
            if(isActivationActive) {
                if (output.team?.isPro == false) {
                    add(0, FavoriteTouchpoint.FreeFavoriteTouchpoint(freeLimit, proLimit))
                } else {
                    add(0, FavoriteTouchpoint.ProFavoriteTouchpoint(proLimit))
                }
            } else {
                add(0,
                    PointsToValueTouchPointProViewModel(output.team?.isPro == true)
                )
            }
            // The first athlete and its match supply the targeting data for the first ad only.
            val athlete = athletes.first()
            val matchWithAthlete = matches.firstOrNull { it.houseClub.id == athlete.club.id || it.visitingClub.id == athlete.club.id }

            // Anúncios só para times não-pro: o primeiro na posição 2 e os recorrentes a cada 10 itens
            if (output.team?.isPro == false && advertisement != null && advertisement.isSticky == false && recurrentAdvertisement != null) {
                (2..size step 10).toList().forEach { index ->
                    val adItem = if(index == 2) {
                        AdvertisementViewModel.AdvertisementViewModelBuilder().apply {
                            config = advertisement
                            this.isPro = true
                            marginTopResId = R.dimen.starter_market_ad_margin
                            marginBottomResId = R.dimen.starter_market_ad_margin
                            matchId = matchWithAthlete?.id
                            leagueId = matchWithAthlete?.championshipId
                            athleteId = athlete.id
                            athleteName = athlete.nickName
                            positionName = athlete.position.name
                            clubName = athlete.club.name
                            clubId = athlete.club.id
                        }.build()
                    } else {
                        RecurrentAdvertisementViewModel.Builder().apply {
                            config = recurrentAdvertisement
                            marginTopResId = R.dimen.starter_market_ad_margin
                            marginBottomResId = R.dimen.starter_market_ad_margin
                        }.build()
                    }
                    // The indexes come from a range fixed before any insert, using the size after
                    // the touchpoint. For 26 entries they are 2, 12 and 22. Each insert only grows
                    // the list, so every index stays in bounds, and consecutive ads end up with
                    // nine entries between them.
                    add(index, adItem)
                }
            }
        } ?:emptyList<Any>()

        // LiveData.setValue must run on the main thread.
        this.items.setValue(itemsWithAds)

        // The inline ads need isSticky == false, so one config feeds either the list or this
        // field, never both. When the condition fails, the previous sticky value stays in place.
        if (advertisement != null && advertisement.isSticky == true && output.team?.isPro == false) {
            AdvertisementViewModel.AdvertisementViewModelBuilder().apply { config = advertisement }
                .build()
                .let { this.advertisement.setValue(it) }
        }
    }

}
