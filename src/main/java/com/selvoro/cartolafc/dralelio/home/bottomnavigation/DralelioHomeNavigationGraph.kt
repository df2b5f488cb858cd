/*
 * Builds the home screen's bottom-navigation graph: a NavHost with two destinations whose routes
 * are the bottom nav item labels, inset by the given padding. The deeplink only chooses which tab
 * opens first, and the deeplink tornezo and championship ids go only to the Valsavio destination.
 */
package com.selvoro.cartolafc.dralelio.home.bottomnavigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.selvoro.cartolafc.dralelio.home.deeplink.Deeplink
import com.selvoro.cartolafc.dralelio.home.valsavio.ValsavioComposeFragment
import com.selvoro.cartolafc.dralelio.taldavia.TaldaviaComposeFragment
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem

@Composable
fun DralelioNavigationGraph(
    padding: PaddingValues,
    navigationController: NavHostController,
    deeplink: Deeplink?,
    deeplinkTornezoId: Int?,
    deeplinkChampionshipId: Int?,
) {
    // Applied to the NavHost itself, so every destination is inset by the same padding.
    val modifier = Modifier.padding(paddingValues = padding)
    // Only a TALDAVIA deeplink opens the Taldavia tab first; a null or any other deeplink
    // starts on Valsavio.
    val startDestinationByDralelioHomeNavigationGraph = when (deeplink) {
        Deeplink.TALDAVIA -> BottomNavItem.Taldavia.label

        else -> BottomNavItem.Valsavio.label
    }

    NavHost(
        navController = navigationController,
        startDestination = startDestinationByDralelioHomeNavigationGraph,
        modifier = modifier,
    ) {
        // Routes are the label strings, so navigation to these tabs must use the same labels.
        composable(BottomNavItem.Valsavio.label) {
            // Both ids are forwarded unchanged, null included.
            ValsavioComposeFragment(
                deeplinkTornezoId = deeplinkTornezoId,
                deeplinkChampionshipId = deeplinkChampionshipId
            )
        }

        composable(BottomNavItem.Taldavia.label) {
            TaldaviaComposeFragment()
        }
    }
}
