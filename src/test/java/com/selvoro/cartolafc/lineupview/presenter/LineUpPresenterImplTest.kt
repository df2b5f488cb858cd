/*
 * Checks the line-up presenter's loading state and the alert it posts for a tactic that leaves
 * athletes out. The presenter comes from quietLineUpPresenter, whose error and navigation views do
 * nothing. The tests therefore only read the values it posts to loading, contentVisible,
 * lineupSlots and invalidTactic.
 */
package com.selvoro.cartolafc.lineupview.presenter

import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.athlete.Scout
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.clubs.Crests
import com.selvoro.cartolafc.dalsario.Status
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldPositionViewModel
import com.selvoro.cartolafc.lineupview.view.footballfield.Sector
import com.selvoro.cartolafc.lineupview.view.tacticchangealert.InvalidTacticToLineUpViewModel
import com.selvoro.cartolafc.position.Position
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The line-up presenter's rules: what a load shows, and the alert for a tactic that leaves athletes out. */
@RunWith(RobolectricTestRunner::class)
class LineUpPresenterImplTest {
    private val presenter = quietLineUpPresenter()

    /**
     * Position 4 with the abbreviation MEI matches the key used in byPosition below.
     */
    private fun midfielder(nickName: String) = Athlete(
        1, "Nome", "nome", nickName, "Ap", "", 1, Club(1, "Clube", "CLU", 1, Crests(null, null, null), "Clube", ""),
        Position(4, "Meia", "MEI"), Status(Status.STATUS_LIKELY_ID, "Provável"), null, 10.0, 0.0, 5.0, 3, Scout()
    )

    @Test
    fun theFirstLoadHidesTheFieldAndAReloadKeepsIt() {
        // On a first load, loading turns on and the field stays hidden.
        presenter.presentLoading()
        assertEquals(true, presenter.loading.value)
        assertEquals(false, presenter.contentVisible.value)

        // With the field shown and one goalkeeper slot posted, a new load leaves the field
        // visible.
        presenter.contentVisible.value = true
        presenter.lineupSlots.value = listOf(
            FieldPositionViewModel.FieldPositionViewModelVariantC(
                0, 1, "GOL", false, false, false, null, null, false, null, null, null, 0, "Escalar um Goleiro", false, Sector.GOAL, null
            )
        )
        presenter.presentLoading()
        assertEquals(true, presenter.contentVisible.value)
    }

    @Test
    fun aTacticThatLeavesAthletesOutAsksToSellThemByName() {
        val byPosition = listOf(4 to listOf(midfielder("Gabi"), midfielder("Arrasca")))
        // The message joins the nicknames with "e". The flag, the athletes grouped by position and
        // the 7 pass into the view model unchanged.
        presenter.showRemovedAthletes(7, byPosition, true)
        assertEquals(
            InvalidTacticToLineUpViewModel("Você precisa vender Gabi e Arrasca", true, byPosition, 7),
            presenter.invalidTactic.value
        )
    }
}
