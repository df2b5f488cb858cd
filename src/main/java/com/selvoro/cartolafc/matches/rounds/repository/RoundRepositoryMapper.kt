/*
 * Converts between the domain Round, the stored RoundDTO and the remote RoundVO, copying id, start
 * date and end date field by field.
 */
package com.selvoro.cartolafc.matches.rounds.repository

import com.selvoro.cartolafc.matches.rounds.Round
import com.selvoro.cartolafc.remoterepository.round.RoundVO
import com.selvoro.cartolafc.room.round.RoundDTO
import java.util.Date

internal object RoundRepositoryMapper {

    fun from(local: RoundDTO): Round {
        return Round(local.id, local.startDate, local.endDate)
    }

    /**
     * The fourth DTO field gets the date in epoch milliseconds, and from(RoundDTO) does not read
     * it back.
     */
    fun from(round: Round, date: Date): RoundDTO {
        return RoundDTO(round.id, round.startDate, round.endDate, date.time)
    }

    fun from(remote: RoundVO): Round {
        return Round(remote.id, remote.startDate, remote.endDate)
    }
}
