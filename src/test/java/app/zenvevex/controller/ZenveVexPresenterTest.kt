/*
 * Feeds ZenveVexPresenter a season's list of card maps through bindItem and reads the cards it
 * publishes after the main looper is idled. Each season gets its own card type from the same
 * participation map. The 2023 card is also checked field by field.
 */
package app.zenvevex.controller

import android.os.Looper
import com.selvoro.cartolafc.zenvevex.view.SuperCardItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zenvevex.ZenveVex

/**
 * The season recap shows the card that the season's mapper builds for each map the server sends;
 * a map that no mapper reads is left out.
 */
@RunWith(RobolectricTestRunner::class)
class ZenveVexPresenterTest {
    /**
     * Numbers are Doubles here; the 2023 card is expected to show 38.0 as "38".
     */
    private val participation = mapOf(
        "nome_time" to "Exemplo FC",
        "nome_cartoleiro" to "Fulana",
        "posicao_final" to mapOf("liga_pro" to 12.0, "liga_nacional" to 3456.0),
        "total_competicoes" to 7.0,
        "rodadas_escaladas" to 38.0,
        "total_amigos" to 15.0,
    )

    /**
     * The season is passed both inside the ZenveVex and as its own argument. Idling runs work
     * posted to the main thread before value is read, and value!! throws if nothing was published.
     */
    private fun cardsOf(season: Int, vararg cards: Map<String, Any>): List<SuperCardItem> {
        val presenter = ZenveVexPresenter()
        presenter.bindItem(ZenveVex(1, season, false, cards.toList()), season)
        shadowOf(Looper.getMainLooper()).idle()
        return presenter.observable.value!!
    }

    @Test
    fun eachSeasonBuildsItsOwnParticipationCardAndSkipsUnknownMaps() {
        val cards2022 = cardsOf(2022, participation, mapOf("outro" to 1.0))
        // The map holding only "outro" makes no card, so one card remains out of two maps.
        assertEquals(1, cards2022.size)
        assertTrue(cards2022[0] is SuperCardItem.MyParticipation2022)

        val card2023 = cardsOf(2023, participation).single() as SuperCardItem.MyParticipation2023
        assertEquals("Fulana", card2023.playerName)
        assertEquals("38", card2023.playedRounds)
    }
}
