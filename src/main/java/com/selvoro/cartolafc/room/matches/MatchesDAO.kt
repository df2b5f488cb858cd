/*
 * Declares lookup by round, save and delete for matches records.
 */
package com.selvoro.cartolafc.room.matches

interface MatchesDAO {
    fun getByRound(round: Int): MatchesDTO

    fun save(dto: MatchesDTO)

    fun delete(dto: MatchesDTO)
}
