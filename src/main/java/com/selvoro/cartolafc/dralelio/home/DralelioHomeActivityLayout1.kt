/*
 * Builds the navigation drawer's content: a header that shows DrawerHeaderLayout with the menu
 * state, two top items, three groups of menu entries, and click callbacks that forward to shared
 * drawer handlers. Item clicks and entry clicks both pass the activity, its analytics controller
 * and view model, and the TORNEZO_CENTER_MENU category. Entry clicks also receive exitDialogState
 * and a null final argument.
 */
package com.selvoro.cartolafc.dralelio.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.ui.theme.drawer.DrawerContentLayout
import com.selvoro.cartolafc.ui.theme.drawer.onDrawerEntryClick
import com.selvoro.cartolafc.ui.theme.drawer.onDrawerItemClick
import com.selvoro.cartolafc.ui.theme.drawer.view.DrawerItem
import com.selvoro.cartolafc.ui.theme.drawer.view.DrawerMenuEntry

internal class DralelioHomeActivityLayout1(
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val activity: DralelioHomeActivity,
    private val menuState: State<String?>,
    private val exitDialogState: MutableState<Boolean>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The drawer body is skipped only when the flags masked with 0x51 equal 16 and the
        // composer is skipping; otherwise DrawerContentLayout is called again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The header lambda is wrapped through a_2.b with the composer and a fixed key, and it
            // applies the same 0x51 test to its own flags. The list order sets the grouping:
            // InviteFriends and KnowMoreDralelio first; Discord, MasterCat, News and Videos
            // second; TermsAndPolicy, Help, MyAccount and Logout last. A fixed 33160 is passed as
            // the flags, independent of changed.
            DrawerContentLayout(
                this.scope,
                this.drawerState,
                androidx.compose.runtime.internal.a_2.b(
                    composer,
                    -1973671876,
                    { _: ColumnScope, headerComposer: Composer, headerChanged: Int ->
                        if ((headerChanged and 0x51) == 16 && headerComposer.skipping) {
                            headerComposer.skipToGroupEnd()
                        } else {
                            // The header receives menuState with fixed flags 64 and default 0,
                            // whatever headerChanged holds.
                            activity.DrawerHeaderLayout(menuState, headerComposer, 64, 0)
                        }
                    }
                ),
                listOf(
                    DrawerItem.FantastyItem,
                    DrawerItem.ExpressItem
                ),
                listOf(
                    listOf(
                        DrawerMenuEntry.InviteFriendsEntry,
                        DrawerMenuEntry.KnowMoreDralelioEntry
                    ),
                    listOf(
                        DrawerMenuEntry.DiscordEntry,
                        DrawerMenuEntry.MasterCatEntry,
                        DrawerMenuEntry.NewsEntry,
                        DrawerMenuEntry.VideosEntry
                    ),
                    listOf(
                        DrawerMenuEntry.TermsAndPolicyEntry,
                        DrawerMenuEntry.HelpEntry,
                        DrawerMenuEntry.MyAccountEntry,
                        DrawerMenuEntry.LogoutEntry
                    )
                ),
                { item: DrawerItem ->
                    onDrawerItemClick(
                        item,
                        activity.drawerAnalyticsController,
                        activity,
                        activity.viewModel,
                        Category.TORNEZO_CENTER_MENU
                    )
                },
                { menuEntry: DrawerMenuEntry ->
                    onDrawerEntryClick(
                        menuEntry,
                        activity.drawerAnalyticsController,
                        activity,
                        activity.viewModel,
                        exitDialogState,
                        Category.TORNEZO_CENTER_MENU,
                        null
                    )
                },
                composer,
                33160
            )
        }
    }
}
