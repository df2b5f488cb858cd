/*
 * Saves a selected index under one fixed key in an integer table and reads it back by that key,
 * giving null when no row is stored.
 */
package galnevex

import com.selvoro.cartolafc.lineupview.controller.SelectionListener
import app.ralsatec.IntDTO
import app.ralsatec.IntTableDao

internal class InterstitialSeenRoundStore(private val store: IntTableDao) : SelectionListener {

    override fun onIndexSelected(index: Int) {
        IntDTO(
            "AUTOMATED_LINE_INTERSTITIAL_SEEN_ROUND_KEY",
            index
        ).run { store.insert(this) }
    }

    override fun get(): Int? = store.get("AUTOMATED_LINE_INTERSTITIAL_SEEN_ROUND_KEY")?.value
}
