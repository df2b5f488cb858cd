/*
 * Supplies the list of rounds as an observable result. Each request refreshes the local store from
 * the remote source, and stored rounds are used when the remote call fails. Private converters
 * turn remote objects into stored records and stored records into domain entities.
 */
package com.selvoro.cartolafc.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.cartolafc.remoterepository.round.RoundRemoteRepository
import com.selvoro.cartolafc.remoterepository.round.RoundVO
import com.selvoro.cartolafc.room.round.RoundDTO
import com.selvoro.cartolafc.room.round.RoundLocalRepository
import com.selvoro.core.DatePicker.DatePicker
import com.selvoro.core.NotFoundException
import com.selvoro.domain.RoundEntity

class RoundRepository(
    private val localRepository: RoundLocalRepository,
    private val remoteRepository: RoundRemoteRepository
) : BaseRepository() {

    /**
     * Gets the local LiveData first, saves the remote rounds on success, then maps each local
     * emission to a result. For example, if the remote call fails and local holds 3 rounds, the
     * result is success with those 3 entities. If it fails and local is empty, the remote error is
     * emitted.
     */
    suspend fun getRounds(): LiveData<Result<List<RoundEntity>, Exception>> {
        return execute {
            val data = localRepository.allLV

            val result = remoteRepository.getRounds()

            when (result) {
                is SuspendableResult.Success -> {
                    // Each saved record is stamped with the current time. A failed remote call
                    // leaves the store untouched.
                    localRepository.saveAll(result.value.map { it.toDTO() })
                }
                else -> {}
            }

            data.map { roundDTOList ->
                when {
                    // When this branch is not taken, Result.of catches the NotFoundException that
                    // a null list raises and turns it into an error result instead of letting it
                    // propagate.
                    result is SuspendableResult.Failure && roundDTOList.isNullOrEmpty() ->
                        Result.error(result.error)
                    else -> Result.of { roundDTOList.toEntityList() }
                }
            }
        }
    }

    private fun RoundDTO?.toEntity(): RoundEntity {
        if (this == null) throw NotFoundException()
        return RoundEntity(
            id = this.id,
            startDate = this.startDate,
            endDate = this.endDate
        )
    }

    private fun List<RoundDTO>?.toEntityList(): List<RoundEntity> {
        if (this == null) throw NotFoundException()
        return this.map { it.toEntity() }
    }

    private fun RoundVO?.toDTO(): RoundDTO {
        if (this == null) throw NotFoundException()
        return RoundDTO(
            id = this.id,
            startDate = this.startDate,
            endDate = this.endDate,
            timestamp = DatePicker.make().getCurrentDate().time
        )
    }
}
