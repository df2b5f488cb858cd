/*
 * Turns a clicked drawer menu entry into its action. Most entries open a screen through the
 * navigator and then log an explore event with a label for that entry. Navigation runs before
 * tracking, so an exception from the navigator also skips the event. The logout entry only sets
 * the shared exit-dialog state, and whatever reads that state shows the dialog. The notification
 * count is used only by the ZenveVex entry.
 */
package com.selvoro.cartolafc.ui.theme.drawer

import app.analytics4.ExploreTracker
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.drawer.view.DrawerMenuEntry
import home.viewmodel.AppNavigator

internal fun handleMenuEntryClick(
    item: DrawerMenuEntry,
    navigator: AppNavigator,
    activity: AppCompatActivity,
    tracker: ExploreTracker,
    openExitDialog: MutableState<Boolean?>,
    category: Category,
    numberOfNotifications: Int?
) {
    when (item) {
        is DrawerMenuEntry.InviteFriendsEntry -> {
            navigator.openDelegateHost(activity)
            tracker.trackExplore(category, Label.INVITE_FRIENDS)
        }
        is DrawerMenuEntry.KnowMoreEntry -> {
            // This entry and KnowMoreDralelioEntry both log KNOW_MORE, so the label alone does not
            // tell them apart.
            navigator.openGameRules(activity)
            tracker.trackExplore(category, Label.KNOW_MORE)
        }
        is DrawerMenuEntry.KnowMoreDralelioEntry -> {
            navigator.openDralelioHelp(activity)
            tracker.trackExplore(category, Label.KNOW_MORE)
        }
        is DrawerMenuEntry.DiscordEntry -> {
            navigator.openDiscordRoom(activity)
            tracker.trackExplore(category, Label.DISCORD)
        }
        is DrawerMenuEntry.MasterCatEntry -> {
            navigator.openContextSecondary(activity)
            tracker.trackExplore(category, Label.MASTER_CAT)
        }
        is DrawerMenuEntry.NewsEntry -> {
            navigator.openContextPlain(activity)
            tracker.trackExplore(category, Label.NEWS)
        }
        is DrawerMenuEntry.VideosEntry -> {
            navigator.openPlaylistScreen(activity)
            tracker.trackExplore(category, Label.VIDEOS)
        }
        is DrawerMenuEntry.TermsAndPolicyEntry -> {
            navigator.openTermsAndPolicies(activity)
            tracker.trackExplore(category, Label.TERMS_AND_POLICIES)
        }
        is DrawerMenuEntry.HelpEntry -> {
            navigator.openHelp(activity)
            tracker.trackExplore(category, Label.HELP)
        }
        is DrawerMenuEntry.MyAccountEntry -> {
            navigator.openAccount(activity)
            tracker.trackExplore(category, Label.MY_ACCOUNT)
        }
        is DrawerMenuEntry.LogoutEntry -> {
            // Writing to this MutableState recomposes any composable that reads it, and that is
            // how the dialog appears. This function never opens the dialog itself.
            openExitDialog.value = true
            tracker.trackExplore(category, Label.EXIT)
        }

        is DrawerMenuEntry.ElravexCastEntry -> {
            navigator.openDelegateSettings(activity)
            tracker.trackExplore(category, Label.ELRAVEX_CAST)
        }
        is DrawerMenuEntry.NotificationEntry -> {
            // The number passed is always 0, whatever numberOfNotifications holds.
            navigator.openActivityWithNumber(activity, 0)
            tracker.trackExplore(category, Label.NOTIFICATIONS)
        }
        is DrawerMenuEntry.SeasonNewsEntry -> {
            navigator.openNewsOnboarding(activity)
            tracker.trackExplore(category, Label.SEASON_NEWS)
        }
        is DrawerMenuEntry.StickersEntry -> {
            navigator.openContextPrimary(activity)
            tracker.trackExplore(category, Label.WHATSAPP_STICKERS)
        }
        is DrawerMenuEntry.ZenveVexEntry -> {
            // When numberOfNotifications is null, the elvis return leaves the function before
            // navigating, so nothing opens and no event is logged. For example, with 3 the
            // selector opens with 3 and an event is logged. The event uses the SEASON_NEWS label,
            // the same one SeasonNewsEntry logs.
            navigator.openZenveVexSelectorForTeam(numberOfNotifications ?: return, activity)
            tracker.trackExplore(category, Label.SEASON_NEWS)
        }
        is DrawerMenuEntry.TipsEntry -> {
            navigator.openDelegateDialog(activity)
            tracker.trackExplore(category, Label.TIPS)
        }
        is DrawerMenuEntry.MissionsEntry -> {
            navigator.openMissions(activity)
            tracker.trackExplore(category, Label.MISSIONS)
        }
    }
}
