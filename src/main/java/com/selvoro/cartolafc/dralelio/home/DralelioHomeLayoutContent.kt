/*
 * Renders the home screen's toolbar inside a top-aligned column. The menu icon opens the drawer
 * through a coroutine. A trailing button is chosen from the route of the current back stack entry.
 * On the taldavia tab that button starts the creation screen through the given result launcher and
 * sends a tracking event. On every other route it opens the navigator's compose error page.
 * Because the entry is held as State, a route change recomposes the toolbar and swaps the button.
 */
package com.selvoro.cartolafc.dralelio.home

import android.content.Intent
import app.analytics.Event2
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.DrawerState
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.ElravexMenuToolbar
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Builds the toolbar for the dralelio home screen. Its trailing action depends on the current
 * navigation route.
 */
internal class DralelioHomeLayoutContent(
    private val drawerState: DrawerState,
    private val scope: CoroutineScope,
    private val navBackStackEntryState: State<NavBackStackEntry?>,
    private val activity: DralelioHomeActivity,
    private val dralelioCreationResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {

    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // drawerState.open() is a suspend function that runs while the drawer animates, so it
            // is launched in the held scope instead of being called from the click callback.
            ElravexMenuToolbar(
                onClickNavigationIcon = { scope.launch { drawerState.open() } },
                backgroundColor = Colors.Azure,
                title = "Bolão do Elravex",
                elevation = 0.dp
            ) {
                // Reading value subscribes this composable to back stack changes. The match works
                // only when the graph registers the taldavia route as the same string as the tab's
                // label.
                when (navBackStackEntryState.value?.destination?.route) {
                    BottomNavItem.Taldavia.label -> {
                        // Launching through the result launcher sends the creation screen's result
                        // back to the callback the launcher was registered with. The event is
                        // tracked after that call on each click, even if the creation screen is
                        // later cancelled.
                        IconButton(
                            onClick = {
                                activity.appNavigator.openComposeContext(
                                    activity,
                                    dralelioCreationResultLauncher
                                )
                                val builder = Event2.Builder()
                                builder.category = Category.TALDAVIA.value
                                builder.action = Action.CREATE.value
                                builder.label = Label.TALDAVIA_CLICK_CREATE.value
                                Tracker.Factory.getTracker().trackAction(builder.build())
                            },
                            content = ComposableSingletons.`lambda-1`)
                    }

                    else -> {
                        // This covers every route other than the taldavia tab, including a null
                        // route.
                        IconButton(
                            onClick = {
                                // "Saiba mais": the navigator's page that explains the game
                                activity.appNavigator.openComposeError(activity)
                            },
                            content = ComposableSingletons.`lambda-2`)
                    }
                }
            }
        }
    }
}
