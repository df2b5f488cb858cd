/*
 * Drives the field's slots through a tap in three market states and records which callback each
 * tap reaches. tapSlots has the presenter post a formation, then binds every slot it publishes to
 * a new FieldPositionLayout with one shared callback and clicks it. The callback appends a line to
 * calls, so that single list keeps the order of every tap across the three rounds, and one final
 * assertion checks them all.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.athlete.Scout
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.clubs.Crests
import com.selvoro.cartolafc.dalsario.Status
import com.selvoro.cartolafc.lineupview.presenter.quietLineUpPresenter
import com.selvoro.cartolafc.position.Position
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tactics.Tactic

/** A tap on a field slot: an open market's starter opens its sheet, a closed market's its details, an empty slot the market. */
@RunWith(RobolectricTestRunner::class)
class FieldPositionLayoutTest {
    /**
     * One presenter serves all three rounds; each postFormation replaces lineupSlots, which
     * tapSlots reads right after posting.
     */
    private val presenter = quietLineUpPresenter()

    // The field's slots are inflated in the app's activities, under its Material theme.
    private val themed = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    private val midfield = Position(4, "Meia", "MEI")
    private val athlete = Athlete(
        9, "Nome", "nome", "Gabi", "Ga", "", 1, Club(1, "Clube", "CLU", 1, Crests(null, null, null), "Clube", ""),
        midfield, Status(Status.STATUS_LIKELY_ID, "Provável"), 4.5f, 10.0, 0.0, 5.0, 3, Scout()
    )
    /**
     * Only onPlace, onSwap and onAdd add to this list; a tap that reaches any of the other four
     * callbacks leaves no entry and would make the final list shorter.
     */
    private val calls = mutableListOf<String>()
    private val callback = object : FieldPositionCallback {
        override fun onCollapse() {}
        override fun onClear() {}
        override fun onSelect(fieldPositionViewModel: FieldPositionViewModel) {}
        override fun onDeselect(fieldPositionViewModel: FieldPositionViewModel) {}
        override fun onPlace(fieldPositionViewModel: FieldPositionViewModel) { calls += "sheet ${fieldPositionViewModel.bottomSheetModel != null}" }
        override fun onSwap(fieldPositionViewModel: FieldPositionViewModel) { calls += "details ${fieldPositionViewModel.athleteId}" }
        override fun onAdd(fieldPositionViewModel: FieldPositionViewModel) { calls += "market ${fieldPositionViewModel.positionId}" }
    }

    private fun tapSlots(isOpenMarket: Boolean, athletes: List<Athlete>) {
        // The tactic pairs position 4, the midfield, with 1; the remaining arguments are empty,
        // null, zero or false.
        presenter.postFormation(
            isOpenMarket, athletes, null, Tactic(1, "4-3-3", listOf(4 to 1)), listOf(midfield), emptyList(), emptyList(),
            false, false, emptyList(), 0, 0, emptyList(), null, null
        )
        // The value is read with !! right after posting, so postFormation must set lineupSlots
        // before it returns; each layout gets its own attribute set and is bound before its click.
        presenter.lineupSlots.value!!.forEach { slot ->
            FieldPositionLayout(themed, Robolectric.buildAttributeSet().build()).apply { bind(slot, callback) }.performClick()
        }
    }

    @Test
    fun aTapOpensTheSheetOnAnOpenMarketTheDetailsOnAClosedOneAndTheMarketOnAnEmptySlot() {
        tapSlots(true, listOf(athlete))
        tapSlots(false, listOf(athlete))
        tapSlots(true, emptyList())
        // Open market with the athlete reaches onPlace with a sheet model, closed market reaches
        // onSwap with athlete 9, and an open market with no athletes reaches onAdd with position
        // 4.
        assertEquals(listOf("sheet true", "details 9", "market 4"), calls)
    }
}
