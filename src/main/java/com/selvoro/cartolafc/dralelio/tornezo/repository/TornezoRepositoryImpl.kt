package com.selvoro.cartolafc.dralelio.tornezo.repository

import com.selvoro.cartolafc.dralelio.tornezo.repository.service.TornezoService
import com.selvoro.cartolafc.dralelio.tornezo.repository.service.TornezoServiceImpl
import clock.CacheClock
import date.Clock
import tornezo.model.ClosedValsavio
import tornezo.model.OpenValsavio
import tornezo.model.RunningValsavio
import tornezo.model.SelectedClosedOption
import tornezo.model.SelectedOpenOption
import java.util.Calendar

class TornezoRepositoryImpl(valsavioService: TornezoServiceImpl): TornezoRepository {

    private val service: TornezoService = valsavioService
    private val clock: Clock = CacheClock

    override suspend fun getSummary(): ClosedValsavio {
        return service.getSummary()
    }

    /**
     * Returns true whenever saveTornezo completes; a failed save surfaces only as a thrown
     * exception, never as false.
     */
    override suspend fun isTornezoSaved(tournamentId: Int, selectedMatchId: Int): Boolean {
        service.saveTornezo(tournamentId, selectedMatchId)
        return true
    }

    override suspend fun getRound(): RunningValsavio {
        val valsavio = service.getTornezo().openValsavio.filter {
            // startTime is given in seconds
            val tornezoDate = Calendar.getInstance().apply {
                // toLong() before multiplying avoids Int overflow; e.g. 2,000,000,000 seconds
                // becomes 2,000,000,000,000 ms.
                timeInMillis = (it.match.startTimestamp.toLong() * 1000) }
            // Strictly before now, while getTornezo keeps strictly after, so a match starting
            // exactly now is in neither list.
            tornezoDate.time.before(clock.now())
        }

        val championships = valsavio
            .map { it.match.championship }
            .associateBy { it.id }

        return RunningValsavio(championships, valsavio)
    }

    override suspend fun getTornezo(tournamentId: Int?): OpenValsavio {
        val valsavio = service.getTornezo().openValsavio.filter {
            // startTime is given in seconds
            val tornezoDate = Calendar.getInstance().apply {
                timeInMillis = (it.match.startTimestamp.toLong()* 1000) }
            tornezoDate.time.after(clock.now())
        }

        // Built before the tournament filter, so it holds every open championship; associateBy
        // keeps insertion order, so the first entry is the first tornezo's championship.
        val championships = valsavio
            .map { it.match.championship }
            .associateBy { it.id }

        // Without a tournament id, the first championship is used
        val valsavioById = valsavio.filter { tornezo ->
            tornezo.match.championship.id == (tournamentId ?: championships.values.firstOrNull()?.id)
        }

        return OpenValsavio(championships, valsavioById)
    }

    override suspend fun getEntries(): List<SelectedClosedOption> {
        return service.getEntries()
    }

    override suspend fun getRanking(): List<SelectedOpenOption> {
        return service.getRanking()
    }

}
