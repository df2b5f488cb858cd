package com.selvoro.cartolafc.home

import androidx.compose.foundation.layout.n_2
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.a_2
import com.selvoro.cartolafc.home.drawer.view.DrawerHeaderViewModel
import com.selvoro.cartolafc.ui.theme.drawer.DrawerContentLayout
import com.selvoro.cartolafc.ui.theme.drawer.view.DrawerItem
import com.selvoro.cartolafc.ui.theme.drawer.view.DrawerMenuEntry
import com.selvoro.core.AppInfoProvider
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.inject

/**
 * Drawer body for the home screen. The header, item and menu lists are rebuilt from the current
 * state values each time this runs.
 */
internal class HomeActivityLayoutContent(
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val drawerHeaderState: State<DrawerHeaderViewModel>,
    private val activity: HomeActivity,
    private val gamificationState: State<Boolean?>,
    private val exitDialogState: MutableState<Boolean>
) : Function3<n_2, Composer, Int, Unit> {
    override fun invoke(it: n_2, composer: Composer, changed: Int) {
        // When the change flags show no input changed and the composer is skipping, the earlier
        // output is kept and nothing below runs.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        DrawerContentLayout(
            scope,
            drawerState,
            a_2.b(
                composer, -1787980593,
                HomeActivityLayoutHeader(
                    drawerHeaderState,
                    scope,
                    activity,
                    drawerState
                )
            ),
            buildList {
                // The dralelio item is listed only when AppInfoProvider reports a dark theme.
                // The express item is always present and always last.
                if (activity.inject<AppInfoProvider>(mode = LazyThreadSafetyMode.NONE).value.isDarkTheme) {
                    add(DrawerItem.DralelioItem)
                }
                add(DrawerItem.ExpressItem)
            },
            listOf(
                listOf(DrawerMenuEntry.InviteFriendsEntry),
                buildList {
                    add(DrawerMenuEntry.ZenveVexEntry)
                    add(DrawerMenuEntry.NotificationEntry)
                    add(DrawerMenuEntry.SeasonNewsEntry)
                    add(DrawerMenuEntry.KnowMoreEntry)

                    if (gamificationState.value == true) {
                        // Missions is inserted at index 0, ahead of super cards. A null or false
                        // gamification value leaves it out, so this section holds 4 or 5 entries.
                        add(index = 0, DrawerMenuEntry.MissionsEntry)
                    }
                },
                listOf(
                    DrawerMenuEntry.DiscordEntry,
                    DrawerMenuEntry.MasterCatEntry,
                    DrawerMenuEntry.TipsEntry,
                    DrawerMenuEntry.NewsEntry,
                    DrawerMenuEntry.StickersEntry,
                    DrawerMenuEntry.VideosEntry,
                    DrawerMenuEntry.ElravexCastEntry,
                ),
                listOf(
                    DrawerMenuEntry.TermsAndPolicyEntry,
                    DrawerMenuEntry.HelpEntry,
                    DrawerMenuEntry.MyAccountEntry,
                    DrawerMenuEntry.LogoutEntry,
                )
            ), HomeActivityLayoutDrawerItemClick(activity),
            HomeActivityLayoutDrawerHeaderClick(activity, exitDialogState, drawerHeaderState), composer, 37256
        )
    }
}
