/*
 * The tests drive the two state holders directly, with no activity. The bar holder's menuItems are
 * rebuilt from the market status and a nullable PRO flag on each onStatusChanged call. The pop-up
 * holder is shared across every show call, and each call overwrites statusState with the pop-up
 * that wins for that input. Each case changes only the inputs that decide which dialog comes
 * first. hideRoundState and clearState then set their own fixed events.
 */
package com.selvoro.cartolafc.home

import app.dialog.DialogEvent
import com.selvoro.cartolafc.home.talbedor.get.TalbeDor
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of the state holders that home's controller feeds: the bottom bar's tabs and the pop-up to show. */
@RunWith(RobolectricTestRunner::class)
class HomeStateHoldersTest {

    @Test
    fun theBarLeavesOutFriendsAtTheSeasonsEndAndShowsProOnlyToAFreeTeam() {
        val bar = HomeActivityBottomNavigationStateHolder2()
        val always = listOf(BottomNavItem.Dashboard, BottomNavItem.LineUp, BottomNavItem.Competitions)

        // The second argument is the team's PRO flag, and false, a free team, adds the Pro tab.
        bar.onStatusChanged(StatusEnum.OPEN, false)
        assertEquals(always + BottomNavItem.Friends + BottomNavItem.TouchPointPro, bar.menuItems.value)
        // A PRO team loses the Pro tab, while a CLOSED market keeps Friends.
        bar.onStatusChanged(StatusEnum.CLOSED, true)
        assertEquals(always + BottomNavItem.Friends, bar.menuItems.value)
        // no team: no PRO flag, so no PRO tab
        bar.onStatusChanged(StatusEnum.GAME_OVER, null)
        // GAME_OVER drops Friends as well, which leaves only the three tabs shown in every case.
        assertEquals(always, bar.menuItems.value)
    }

    @Test
    fun thePopUpIsTheFirstDueOneOfPostRankingPostRoundNewsAceAndGamificationElseTheRegulation() {
        val popUp = HomeActivityPopUpStateHolder2()
        val ace = TalbeDor("Craque", "foto.png", "escudo.png", "ata", "Clube", 25.5, 9, 12345, true)
        // The defaults describe an open market with no dialog due and round 9's ace already seen.
        fun show(
            status: StatusEnum = StatusEnum.OPEN, postRanking: Boolean = false, lastPostRanking: Int? = null,
            mineLia: Boolean = false, lastMineLia: Int? = null, lastAceRound: Int? = 9, talbeDor: TalbeDor? = ace,
            news: Boolean = false, gamification: Boolean = false,
        ): DialogEvent? {
            // The current round is always 10, so a stored round of 9 means that dialog is still
            // due this round.
            popUp.updateState(status, 10, postRanking, lastPostRanking, mineLia, lastMineLia, lastAceRound, talbeDor, news, gamification)
            return popUp.statusState.value
        }

        // post-ranking and post-round dialogs: once a round, with the market open
        assertEquals(DialogEvent.PostRanking, show(postRanking = true, lastPostRanking = 9, mineLia = true))
        // With lastPostRanking equal to 10, post-ranking counts as shown, so the post-round
        // MineLia is next.
        assertEquals(DialogEvent.MineLia, show(postRanking = true, lastPostRanking = 10, mineLia = true))
        // With a closed market neither round dialog is due, and the ace is already seen, so it
        // falls to Regulation.
        assertEquals(DialogEvent.Regulation, show(status = StatusEnum.CLOSED, postRanking = true, mineLia = true))
        // News outranks gamification when both are due.
        assertEquals(DialogEvent.NewsOnboarding, show(news = true, gamification = true))
        // the previous round's ace, until it was seen
        assertEquals(DialogEvent.GamificationNews, show(gamification = true))
        // With the last seen ace from round 8, round 9's ace is due and beats gamification. Its
        // fields come out formatted: 25.5 becomes "25.50", "ata" becomes "ATA" and 12345 becomes
        // "12.345".
        val shown = show(lastAceRound = 8, gamification = true) as DialogEvent.TalbeDor
        assertEquals(listOf("Craque", "25.50", "ATA", "12.345", "true"),
            shown.ace.run { listOf(athleteName, athleteScore, positionName, quantity, hasAceInLineUp.toString()) })
        assertEquals(DialogEvent.Regulation, show(lastAceRound = null, talbeDor = null))

        popUp.hideRoundState()
        assertEquals(DialogEvent.Reactivation, popUp.statusState.value)
        popUp.clearState()
        assertEquals(DialogEvent.Creation, popUp.statusState.value)
    }
}
