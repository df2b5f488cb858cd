/*
 * Suspending extension on EditTeamController that copies the team with a new club, team name and
 * player name, then saves it and runs the line-up repository on the IO dispatcher. The view is
 * notified only on success. An offensive-text rejection shows its message on the view, an
 * IOException goes to dataSource, and the tracker is hidden in every case.
 */
package com.selvoro.cartolafc.teamview.registration.edit.controller

import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.team.team.repository.service.TeamOffensiveTextException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditTeamController.editTeamCoroutine(
    team: Team,
    clubId: Int,
    teamName: String,
    playerName: String
) {
    try {
        tracker.show()

        val updatedTeam = team.copy(
            clubId = clubId,
            name = teamName,
            playerName = playerName
        )

        // If updateTeam throws, execute is skipped and onComplete is not reached.
        withContext(Dispatchers.IO) {
            teamRepository.updateTeam(updatedTeam)
            lineUpRepository.execute()
        }

        editView.onComplete()
    } catch (exception: TeamOffensiveTextException) {
        editView.showError(exception.errorMessage)
    } catch (exception: IOException) {
        dataSource.presentError(exception)
    } finally {
        tracker.hide()
    }
}
