/*
 * Records which values have had the ended round-robin league dialog shown, kept as one
 * comma-separated string under a single key in the string table. Call handle to add a value and
 * validate to check whether a value is already recorded.
 */
package com.selvoro.cartolafc.roundrobinleague.myleagues.dialog

import app.dto2.StringDTO
import app.dto2.StringTableDao
import callbacks.StringHandler

class EndedDialogRoundRobinLeaguesRepositoryImpl internal constructor(
        private val storage: StringTableDao
) : StringHandler {

    override fun validate(value: String): Boolean {
        // Reads the string stored under the single enum slug. If no row exists, this is null and
        // validate returns false.
        val storedValues = storage.get(EndedDialogRoundRobinTag.ROUND_ROBIN_LEAGUE_ENDED_DIALOG_SHOWED.slug)?.value
        // Compares whole entries only. With "3,7" stored, "7" is true, while "37" and "3,7" are
        // both false.
        return storedValues?.split(",")?.contains(value) == true
    }

    override fun handle(value: String) {
        val storedValues = storage.get(EndedDialogRoundRobinTag.ROUND_ROBIN_LEAGUE_ENDED_DIALOG_SHOWED.slug)?.value
        // Appends the value to the stored comma-separated set, or stores it alone when nothing is stored yet
        val values = storedValues
                ?.split(",")
                ?.toMutableSet()
                ?.apply {
                    // The set drops duplicates and keeps insertion order. With "3,7" stored,
                    // adding "9" stores "3,7,9", and adding "7" stores "3,7" again.
                    add(value)
                }
                ?.joinToString(",")
                ?: value
        storage.insert(StringDTO(EndedDialogRoundRobinTag.ROUND_ROBIN_LEAGUE_ENDED_DIALOG_SHOWED.slug, values))
    }

    enum class EndedDialogRoundRobinTag(val slug: String) {
        ROUND_ROBIN_LEAGUE_ENDED_DIALOG_SHOWED("round_robin_league_ended_dialod_showed")
    }
}
