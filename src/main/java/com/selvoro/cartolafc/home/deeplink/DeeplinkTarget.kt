/*
 * Lists the targets a deep link can resolve to; each constant is a bare name with no attached
 * data.
 */
package com.selvoro.cartolafc.home.deeplink

enum class DeeplinkTarget {
    VIDEO_TARGET,
    MY_LEAGUES_TARGET,
    ZOEIRA_CENTRAL_TARGET,
    CHALLENGE_WITH_INVITE_TARGET,
    CHALLENGE_TARGET,
    ROUND_ROBIN_LEAGUE_TARGET,
    TEAM_TARGET,
    CLASSIC_LEAGUE_TARGET,
    KNOCKOUT_LEAGUE_TARGET,
    SPONSOR_LEAGUE_TARGET,
    URL_TARGET,
    DASHBOARD_TARGET,
    MARKET,
    LINE_UP_TARGET,
    FRIENDS_TARGET,
    MATCHES_TARGET,
    CLUBS_COMPARISON_TARGET,
    TORNEZO_TARGET,
}
