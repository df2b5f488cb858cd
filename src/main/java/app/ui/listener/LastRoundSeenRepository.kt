/*
 * Stores and reads the last seen round page as an integer row in IntTableDao. The literal key in
 * selectPage equals LAST_ROUND_SEEN_KEY, so getCurrentPage reads back what selectPage wrote, or
 * null before any write.
 */
package app.ui.listener

import app.ralsatec.IntDTO
import app.ralsatec.IntTableDao

class LastRoundSeenRepository(
    val intTableDao: IntTableDao
) : PageListener {

    override fun selectPage(page: Int) {
        intTableDao.insert(
            IntDTO(
                "LAST_ROUND_SEEN_POST_ROUND_KEY", page
            )
        )
    }

    override fun getCurrentPage(): Int? {
        return intTableDao[LAST_ROUND_SEEN_KEY]?.value
    }

    companion object {
        private const val LAST_ROUND_SEEN_KEY = "LAST_ROUND_SEEN_POST_ROUND_KEY"
    }
}
