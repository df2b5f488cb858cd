/*
 * Builds the home screen as a Scaffold whose top bar, bottom navigation and content are all drawn
 * by the activity's own composables. The current back-stack entry is collected once and handed to
 * both bars, so they read the same destination. The top bar also receives the drawer state, the
 * coroutine scope and the creation launcher. The content slot receives only the exit-dialog state.
 */
package com.selvoro.cartolafc.dralelio.home

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.DrawerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor values are only held here and forwarded. bottomNavigationState goes to the
 * bottom bar, while drawerState and scope go to the top bar.
 */
internal class DralelioHomeActivityLayout2(
    private val activity: DralelioHomeActivity,
    private val drawerState: DrawerState,
    private val scope: CoroutineScope,
    private val bottomNavigationState: State<List<BottomNavItem>>,
    private val exitDialogState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // The launcher is remembered, so it survives recomposition. Its result is handled by
        // DralelioCreationResultHandler.
        val dralelioCreationResultLauncher =
            rememberLauncherForActivityResult(
                contract = ActivityResultContracts.StartActivityForResult(),
                onResult = DralelioCreationResultHandler(activity)
            )
        // Holds null until the navigation controller's flow emits its first entry, so both bars
        // first see no destination.
        val currentDestination = activity.navigationController
            .currentBackStackEntryFlow
            .collectAsState(initial = null)
        // Each slot lambda calls back into the activity, so the look of each bar is defined there
        // and not in this class.
        Scaffold(
            topBar = {
                activity.dralelioHomeTopBar(
                    drawerState,
                    scope,
                    currentDestination,
                    dralelioCreationResultLauncher
                )
            },
            bottomBar = {
                activity.BottomNavigation(
                    bottomNavigationState,
                    currentDestination
                )
            },
            content = {
                activity.DralelioHomeContent(
                    exitDialogState
                )
            }
        )
    }
}
