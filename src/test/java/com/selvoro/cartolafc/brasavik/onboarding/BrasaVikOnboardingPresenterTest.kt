/*
 * Checks how the onboarding presenter turns leagues into item view models, where a league the team
 * already takes part in differs from one it can join. After showLeagues, the presenter's items
 * value holds one entry per league, in the same order. The test reads one joined league and one
 * open league.
 */
package com.selvoro.cartolafc.brasavik.onboarding

import app.disclosure.BrasaVik
import app.disclosure.Disclosure
import com.selvoro.cartolafc.brasavik.onboarding.presenter.BrasaVikOnboardingPresenterImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrasaVikOnboardingPresenterTest {

    /**
     * Builds leagues that differ only in id and the participating flag, so the name and slug
     * follow the id (Liga 2, liga-2) and all of them share the two-entry list A, B.
     */
    private fun league(id: Int, participating: Boolean) = BrasaVik(
        Disclosure("Prêmios", listOf("A", "B")), "Liga $id", "liga-$id", "url", "sponsor",
        "terms", 7, id, true, participating
    )

    @Test
    fun joinedLeagueGetsDisabledButtonAndNoDialog_otherLeagueCanBeJoined() {
        val presenter = BrasaVikOnboardingPresenterImpl()
        presenter.showLeagues(listOf(league(1, true), league(2, false)), true)

        // The destructuring needs exactly the two leagues passed above, in the order given.
        val (joined, open) = presenter.items.value!!
        assertEquals("PARTICIPANDO", joined.buttonLabel)
        assertEquals(false, joined.buttonEnabled)
        assertNull(joined.brasaVikDialogViewModel)

        assertEquals("PARTICIPAR", open.buttonLabel)
        assertEquals(true, open.buttonEnabled)
        assertEquals("Liga 2", open.name)
        // The hidden description is the list entries, each prefixed with a bullet and joined by a
        // br tag.
        assertEquals("• A<br>• B", open.hiddenDescription)
        val dialog = open.brasaVikDialogViewModel!!
        assertEquals(2, dialog.leagueId)
        assertEquals("liga-2", dialog.leagueSlug)
        assertEquals(true, dialog.isUnderAged)
    }
}
