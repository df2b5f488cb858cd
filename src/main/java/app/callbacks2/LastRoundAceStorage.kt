/*
 * Stores a single integer under one fixed key in IntTableDao. onIndex writes the count, and
 * getCount reads it back, or returns null when the store has no row for that key.
 */
package app.callbacks2

import app.ralsatec.IntDTO
import app.ralsatec.IntTableDao

class LastRoundAceStorage(private val store: IntTableDao): IntCallback {
    override fun onIndex(count: Int) {
        store.insert(
            IntDTO(
                id = "last_round_ace_was_seen_key",
                value = count
            )
        )
    }

    override fun getCount(): Int? {
        return store.get("last_round_ace_was_seen_key")?.value
    }
}
