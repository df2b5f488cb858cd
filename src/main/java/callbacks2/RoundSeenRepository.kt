/*
 * Persists one integer under a fixed key in an integer table: onIndexSelected stores the index and
 * getCount reads it back.
 */
package callbacks2

import app.ralsatec.IntDTO
import app.ralsatec.IntTableDao

internal class RoundSeenRepository(private val storage: IntTableDao) : IndexCallbacks {

    /**
     * Returns null when the table has no row for the key.
     */
    override fun getCount(): Int? = this.storage.get(KEY)?.value

    override fun onIndexSelected(index: Int) {
        this.storage.insert(IntDTO(KEY, index))
    }

    companion object {
        private const val KEY = "LAST_ROUND_SEEN_POST_RANKING_KEY"
    }
}
