/*
 * Builds the home screen's navigation drawer for DrawerContentLayout: a header, highlight items,
 * four groups of menu entries and a click handler for each kind. The header renders
 * HomeActivityLayoutHeader, which on click closes the drawer and opens the team profile. Both
 * lists are built inside the composable, so the theme check and gamificationState are read again
 * on each recomposition. All states come from the caller and are only read or passed on here.
 */
package com.selvoro.cartolafc.home

import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selvoro.cartolafc.home.drawer.view.DrawerHeaderLayout
import com.selvoro.cartolafc.home.drawer.view.DrawerHeaderViewModel
import com.selvoro.cartolafc.ui.theme.drawer.DrawerContentLayout
import com.selvoro.cartolafc.ui.theme.drawer.view.DrawerItem
import com.selvoro.cartolafc.ui.theme.drawer.view.DrawerMenuEntry
import com.selvoro.core.AppInfoProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * exitDialogState is not read here; it only reaches the menu entry click handler.
 */
internal class HomeActivityLayoutContent(
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val drawerHeaderState: State<DrawerHeaderViewModel?>,
    private val activity: HomeActivity,
    private val gamificationState: State<Boolean?>,
    private val exitDialogState: MutableState<Boolean?>
) {
    @Composable
    operator fun invoke() {
        DrawerContentLayout(
            scope,
            drawerState,
            { HomeActivityLayoutHeader(drawerHeaderState, scope, activity, drawerState)() },
            buildList {
                // The dralelio item is listed only when AppInfoProvider reports a dark theme.
                // The express item is always present and always last.
                if (activity.inject<AppInfoProvider>().value.isDarkTheme) {
                    // The inject in the condition makes a new Lazy on each run and .value resolves
                    // it at once, so the theme is looked up through Koin on every recomposition.
                    add(DrawerItem.DralelioItem.instance)
                }
                add(DrawerItem.ExpressItem.instance)
            },
            listOf(
                listOf(DrawerMenuEntry.InviteFriendsEntry.instance),
                buildList {
                    add(DrawerMenuEntry.ZenveVexEntry.instance)
                    add(DrawerMenuEntry.NotificationEntry.instance)
                    add(DrawerMenuEntry.SeasonNewsEntry.instance)
                    add(DrawerMenuEntry.KnowMoreEntry.instance)

                    if (gamificationState.value == true) {
                        // Index 0 puts Missions ahead of the four entries already added: true
                        // gives Missions, ZenveVex, Notification, SeasonNews, KnowMore; false or
                        // null leaves only the four.
                        add(index = 0, DrawerMenuEntry.MissionsEntry.instance)
                    }
                },
                listOf(
                    DrawerMenuEntry.DiscordEntry.instance,
                    DrawerMenuEntry.MasterCatEntry.instance,
                    DrawerMenuEntry.TipsEntry.instance,
                    DrawerMenuEntry.NewsEntry.instance,
                    DrawerMenuEntry.StickersEntry.instance,
                    DrawerMenuEntry.VideosEntry.instance,
                    DrawerMenuEntry.ElravexCastEntry.instance,
                ),
                listOf(
                    DrawerMenuEntry.TermsAndPolicyEntry.instance,
                    DrawerMenuEntry.HelpEntry.instance,
                    DrawerMenuEntry.MyAccountEntry.instance,
                    DrawerMenuEntry.LogoutEntry.instance,
                )
            ),
            HomeActivityDrawerItemClick(activity),
            HomeActivityDrawerMenuEntryClick(activity, exitDialogState, drawerHeaderState)
        )
    }
}

/**
 * The drawer's header: the team, its ranking and the player.
 */
class HomeActivityLayoutHeader(
    private val drawerHeaderState: State<DrawerHeaderViewModel?>,
    private val scope: CoroutineScope,
    private val activity: HomeActivity,
    private val drawerState: DrawerState
) {
    /**
     * Reads drawerHeaderState.value while composing, so the header recomposes when the view model
     * changes; a null value is passed on as the item.
     */
    @Composable
    operator fun invoke() {
        DrawerHeaderLayout(
            versionLabel = "Versão 7.4.2",
            item = drawerHeaderState.value,
            onClick = {
                drawerHeaderState.value?.let { drawerHeader ->
                    scope.launch { drawerState.close() }

                    // close() suspends while it animates, so it is launched on scope and
                    // openTeamProfile runs at once without waiting; a click while the header is
                    // null does nothing.
                    activity.navigator.openTeamProfile(drawerHeader.teamId, activity)
                }
            }
        )
    }
}
