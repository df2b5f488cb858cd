/*
 * Loads tactics by calling the tactics API's get and awaiting it with suspend. It then maps each
 * returned entry to a Tactic that holds an id, a name and a list of per-position counts.
 */
package com.selvoro.cartolafc.tactic.repository.service

import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.api.tactics.TacticsServiceApi
import tactics.Tactic

class TacticServiceImpl(
        private val api: TacticsServiceApi
) : TacticService {

    override suspend fun getTactics(): List<Tactic> {
        // A null id becomes 0 and a null name an empty string, so every fetched entry
        // yields a Tactic.
        return api.get().suspend().map { tactic ->
            with(tactic.quantityByPositionModel) {
                // Each count is paired with a fixed number, such as the coach count with 6 and the
                // goalkeeper count with 1. A missing quantity model or a null field gives a count
                // of 0.
                Tactic(
                        tactic.id ?: 0, tactic.name ?: "",
                        listOf(
                                Pair(6, this?.coach ?: 0),
                                Pair(1, this?.goalkeeper ?: 0),
                                Pair(3, this?.fullback ?: 0),
                                Pair(2, this?.wingback ?: 0),
                                Pair(4, this?.midfielder ?: 0),
                                Pair(5, this?.striker ?: 0)
                        ))
            }
        }
    }

}
