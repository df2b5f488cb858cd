/*
 * Builds the home screen's bottom-navigation host, where a deep-link target picks the starting tab
 * and each route renders one tab. Four routes embed fragments through the shared FragmentManager,
 * and one shows a Compose banner. Routes are keyed by BottomNavItem label strings, so every value
 * the start-destination choice can return must match a registered route.
 */
package com.selvoro.cartolafc.home.bottomnavigation.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.selvoro.cartolafc.extensions.navigate
import com.selvoro.cartolafc.home.deeplink.DeeplinkTarget
import com.selvoro.cartolafc.touchpointpro.banner.view.ElravexProComposeFragment
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem

/**
 * The route content is kept as a value so it can be passed as the content argument below; the back
 * stack entry is ignored, and the banner fills the available space.
 */
val homeNavigationGraphContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    ElravexProComposeFragment(Modifier.fillMaxSize())
}

@Composable
fun HomeNavigationGraph(
    padding: PaddingValues,
    navigationController: NavHostController,
    supportFragmentManager: FragmentManager,
    deepLinkTarget: DeeplinkTarget?
) {

    // The scaffold padding is applied to the whole host, so each tab's content sits inside the
    // surrounding bars.
    val modifier = Modifier.padding(padding)

    // For example, CLASSIC_LEAGUE_TARGET opens on Competitions and MARKET on LineUp; a null target
    // or any unlisted target falls through to Dashboard.
    val startDestination = when (deepLinkTarget) {
        DeeplinkTarget.MY_LEAGUES_TARGET,
        DeeplinkTarget.CLASSIC_LEAGUE_TARGET,
        DeeplinkTarget.KNOCKOUT_LEAGUE_TARGET,
        DeeplinkTarget.SPONSOR_LEAGUE_TARGET,
        DeeplinkTarget.CHALLENGE_TARGET,
        DeeplinkTarget.CHALLENGE_WITH_INVITE_TARGET,
        DeeplinkTarget.ROUND_ROBIN_LEAGUE_TARGET -> BottomNavItem.Competitions.label
        DeeplinkTarget.LINE_UP_TARGET,
        DeeplinkTarget.MARKET -> BottomNavItem.LineUp.label
        DeeplinkTarget.FRIENDS_TARGET -> BottomNavItem.Friends.label
        else -> BottomNavItem.Dashboard.label
    }

    // Every label startDestination can yield (Competitions, LineUp, Friends, Dashboard) is
    // registered as a route below.
    NavHost(
        navController = navigationController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        composable(BottomNavItem.Dashboard.label) {
            DashboardComposeFragment(supportFragmentManager)
        }
        composable(BottomNavItem.LineUp.label) {
            LineUpComposeFragment(supportFragmentManager)
        }
        composable(BottomNavItem.Competitions.label) {
            showCompetitionFragment(supportFragmentManager)
        }
        composable(BottomNavItem.Friends.label) {
            showFriendsFragment(supportFragmentManager)
        }
        // TouchPointPro has no deep-link mapping above, so it is never the start destination and
        // is reached only by navigating to it.
        composable(BottomNavItem.TouchPointPro.label, content = homeNavigationGraphContent)
    }
}
