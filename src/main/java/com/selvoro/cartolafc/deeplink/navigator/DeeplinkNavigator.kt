/*
 * Declares one navigation call per deeplink destination, so an implementation decides how each
 * screen is opened; the parameters carry the ids, slugs or URL that the destination needs.
 */
package com.selvoro.cartolafc.deeplink.navigator

interface DeeplinkNavigator {
    fun navigatePointsComparison()
    fun navigateMatches()
    fun navigateVideo(videoId: String)
    fun navigateLineUp()
    fun navigateTeam(teamId: Int)
    fun navigateDashboard()
    fun navigateWebView(url: String)
    fun navigateChallenge(challengeId: Int)
    fun navigateChallengeWithInvite(challengeId: Int)
    /**
     * Takes two club ids, one for the home side and one for the visitor.
     */
    fun navigateClubComparison(houseClubId: Int, visitorClubId: Int)
    fun navigateLordeTia(slug: String)
    fun navigateSponsoredLeague(slug: String)
    fun navigateLorveMex(slug: String)
    fun navigateActiveCompetitions()
    fun navigateZoeiraCentral()
    fun navigateMarket()
}
