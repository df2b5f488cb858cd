/*
 * Passes each round lookup, save and delete straight through to the given MatchesDAO, adding no
 * logic of its own.
 */
package com.selvoro.cartolafc.room.matches

class MatchesLocalRepository(val dao: MatchesDAO) {

    fun getByRound(round: Int) = dao.getByRound(round)

    fun save(dto: MatchesDTO) {
        dao.save(dto)
    }

    fun delete(dto: MatchesDTO) {
        dao.delete(dto)
    }

}
