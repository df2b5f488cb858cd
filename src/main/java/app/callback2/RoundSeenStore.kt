/*
 * Stores the last gamification feedback round that was seen as one integer row in the integer
 * table, under a fixed key, through the IntCallback interface.
 */
package app.callback2

import app.ralsatec.IntDTO
import app.ralsatec.IntTableDao

internal class RoundSeenStore(private val repository: IntTableDao) :
    IntCallback {
    override fun get(): Int? {
        // Returns null when the table has no row for the key.
        return repository[ROUND_SEEN_KEY]?.value
    }

    override fun accept(round: Int) {
        repository.insert(
            IntDTO(
                id = ROUND_SEEN_KEY,
                value = round
            )
        )
    }

    private companion object {
        const val ROUND_SEEN_KEY = "GAMIFICATION_FEEDBACK_ROUND_SEEN_KEY"
    }
}
