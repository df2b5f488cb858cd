/*
 * Wraps the tornezo service. It splits the fetched valsavio into open ones (start after the
 * clock's now) and running ones (start before now), and maps their championships by id. For open
 * ones it keeps only the selected championship's entries. The history, ranking, current and save
 * calls pass straight to the service, and each open or running call fetches the list again.
 */
package com.selvoro.cartolafc.tornezo.tornezo.repository

import androidx.appcompat.app.n0_2
import com.selvoro.cartolafc.tornezo.tornezo.repository.service.AlreadyStartedMatchException
import com.selvoro.cartolafc.tornezo.tornezo.repository.service.TornezoServiceImpl
import java.io.IOException
import java.util.Calendar
import model.OpenValsavio
import model.RunningValsavio
import date.Clock

class TornezoRepositoryImpl(
    private val service: TornezoServiceImpl
) : TornezoRepository {

    @Throws(IOException::class, AlreadyStartedMatchException::class)
    override suspend fun save(matchId: Int, optionId: Int): Boolean {
        service.saveTornezo(matchId, optionId)
        // Returns true whenever saveTornezo returns; a failure shows up only as a thrown
        // exception.
        return true
    }

    @Throws(IOException::class)
    override suspend fun getOpenValsavio(championshipId: Int?): OpenValsavio {
        val valsavio = service.getOpenAndRunningValsavio().valsavio
        val openValsavio = valsavio.filter {
            val date = Calendar.getInstance().apply {
                // startTime is in seconds and is scaled to milliseconds, e.g. 90 becomes 90,000.
                timeInMillis = it.match.startTime * 1000
            }
            // When the two times are equal, neither after nor before holds, so such a valsavio
            // falls in neither list.
            date.after(clock.now())
        }
        // associateBy keeps the last championship for each id and orders keys by first appearance,
        // which decides the null case below.
        val championships = openValsavio.map { it.match.championship }.associateBy {
            it.id
        }
        val finalValsavio = openValsavio.filter {
            val optionChampionshipId = it.match.championship.id

            // With no id, this uses the first open tornezo's championship. An unknown id, or no open
            // valsavio, gives an empty list.
            val selectedChampionshipId = when (championshipId) {
                null -> championships.values.firstOrNull()?.id
                else -> championshipId
            }

            selectedChampionshipId != null && optionChampionshipId == selectedChampionshipId
        }

        // The map lists every open championship, while the list holds only the selected one's
        // valsavio.
        return OpenValsavio(championships, finalValsavio)
    }

    override suspend fun getRunningValsavio(): RunningValsavio {
        val valsavio = service.getOpenAndRunningValsavio().valsavio
        val runningValsavio = valsavio.filter {
            val date = Calendar.getInstance().apply {
                timeInMillis = it.match.startTime * 1000
            }
            date.before(clock.now())
        }
        val championships = runningValsavio.map { it.match.championship }.associateBy {
            it.id
        }

        return RunningValsavio(championships, runningValsavio)
    }

    @Throws(IOException::class)
    override suspend fun getCurrentTornezo() = service.getClosedValsavio()

    @Throws(IOException::class)
    override suspend fun getTornezoHistory() = service.getSelectedClosedOptions()

    @Throws(IOException::class)
    override suspend fun getRanking() = service.getSelectedOpenAndRunningOptions()

    /**
     * Set at construction; now() is called once per valsavio inside each filter.
     */
    private val clock: Clock = n0_2.c
}
