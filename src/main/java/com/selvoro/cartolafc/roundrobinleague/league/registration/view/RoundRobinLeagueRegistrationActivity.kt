package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.activity.ComponentActivity
import com.selvoro.cartolafc.roundrobinleague.league.registration.navigator.Type

/**
 * Creation and edition of a round-robin league (TYPE_EXTRA, LEAGUE_SLUG_EXTRA, LEAGUE_SLUG_ID).
 * It holds the state holders that the files beside it read; its body
 * (RoundRobinLeagueRegistrationContent) is not joined yet: the screen opens empty.
 */
class RoundRobinLeagueRegistrationActivity : ComponentActivity() {

    val type: Type by lazy { RegistrationTypeExtractor.getRegistrationType(intent) as Type }

    var leagueSlug: String? = null

    val nameStateHolder by lazy(NameStateHolderFactory)

    val descriptionStateHolder by lazy(DescriptionStateHolderInitializer)

    val privacyStateHolder by lazy(PrivacyStateHolderInitializer)

    val raffleStateHolder by lazy(RaffleStateHolderInitializer)

    val turnsStateHolder by lazy(TurnsStateHolderInitializer)

    val buttonStateHolder by lazy(ButtonStateHolderInitializer)

    val leagueDescriptionErrorStateHolder by lazy(LeagueDescriptionErrorStateHolderFactory)

    val loadingPresenter by lazy(LoadingPresenterFactory)

    val stickyAdPresenter by lazy(StickyAdPresenterInitializer)
}
