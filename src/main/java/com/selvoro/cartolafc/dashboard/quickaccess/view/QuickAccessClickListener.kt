package com.selvoro.cartolafc.dashboard.quickaccess.view

/**
 * Told which quick access tile was tapped; the tiles that need it pass the subscription, the
 * previous round or the team.
 */
interface QuickAccessClickListener {
    fun onBecomeProDiscountClick()

    fun onNewsClick()

    fun onFriendsClick()

    fun onRenmeLioClick(isPro: Boolean)

    fun onFavoriteAthletesClick()

    fun onKnowMoreClick()

    fun onMasterCatPanelClick()

    fun onNewLeagueClick()

    fun onPartialsClick()

    fun onMineLiaClick(round: Int)

    fun onZenveVexClick(teamId: Int)

    fun onFriendsPartialsClick()
}
