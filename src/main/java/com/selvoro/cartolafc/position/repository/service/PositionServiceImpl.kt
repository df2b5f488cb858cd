/*
 * Fetches positions from the API and maps them to Position objects for the repository interface.
 */
package com.selvoro.cartolafc.position.repository.service

import com.selvoro.cartolafc.api.positions.PositionsServiceAPI
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.position.Position
import com.selvoro.cartolafc.position.repository.PositionListRepository
import java.io.IOException

class PositionServiceImpl(val api: PositionsServiceAPI) : PositionListRepository {

    override suspend fun getPositions(): List<Position> {
        // Awaits the call, then maps each entry, turning a null id into 0 and a null name or
        // abbreviation into an empty string. A null response or null values ends in IOException.
        return api.get().suspend()?.values?.map { positionModel ->
            Position(
                    id = positionModel?.id ?: 0,
                    name = positionModel?.name ?: "",
                    abbreviation = positionModel?.abbreviation ?: ""
            )
        } ?: throw IOException("null positions")
    }
}
