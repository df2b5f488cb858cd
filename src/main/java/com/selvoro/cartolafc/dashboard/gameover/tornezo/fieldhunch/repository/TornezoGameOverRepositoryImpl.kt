/*
 * Turns the service's tornezo list into display highlights, one per entry and in the same order.
 * Each highlight is titled with its championship and a kick-off label, and subtitled with the two
 * clubs. The repository keeps no state of its own, so each call asks the service again.
 */
package com.selvoro.cartolafc.dashboard.gameover.tornezo.fieldhunch.repository

import com.selvoro.cartolafc.dashboard.gameover.tornezo.fieldhunch.repository.service.GameOverService
import com.selvoro.cartolafc.dashboard.gameover.tornezo.fieldhunch.repository.service.TornezoGameOverServiceImpl
import highlightmodel.Highlight
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Takes the concrete service but keeps it only as the GameOverService interface.
 */
class TornezoGameOverRepositoryImpl(service: TornezoGameOverServiceImpl) : GameOverRepository {

  private val service: GameOverService = service

  override suspend fun getGameOverHighlightsValsavio(): List<Highlight> {
    val valsavio = service.getGameOverHighlightsValsavio().valsavio
    return valsavio
        .map { it.match.championship }
        .associateBy { championship -> championship.id }
        .run {
          // Each match timestamp is multiplied by 1000, from seconds to milliseconds, before
          // formatting. A tornezo whose match was missing carries timestamp 0, a past day, so its
          // title reads Próximos jogos.
          valsavio
              .map { tornezo ->
                Highlight(title =
                  "${tornezo.match.championship.name} | ${getFormattedDateOnMatchDay(tornezo.match.timestamp * 1000)}",
                    subtitle = "${tornezo.match.houseClub.name} versus ${tornezo.match.guestClub.name}",
                    firstClubEmblem = tornezo.match.houseClub.url,
                    secondClubEmblem = tornezo.match.guestClub.url)
              }
        }
  }

  // Shows the kick-off time when the match is today and its hour has not passed yet
  private fun getFormattedDateOnMatchDay(timeInMillis: Long): String {
    // Both calendars use the default time zone. With an 18:00 kick-off today, 14:10 gives Hoje às
    // 18:00 and 19:00 gives Próximos jogos.
    val now = Calendar.getInstance()
    val matchDate = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }
    // Only the date and the hour are compared. Minutes are ignored, so a 15:40 kick-off
    // still shows its time at 15:55.
    return if (now.get(Calendar.YEAR) == matchDate.get(Calendar.YEAR) &&
        now.get(Calendar.DAY_OF_YEAR) == matchDate.get(Calendar.DAY_OF_YEAR) &&
        now.get(Calendar.HOUR_OF_DAY) <= matchDate.get(Calendar.HOUR_OF_DAY)) {
      "Hoje às ${SimpleDateFormat("HH:mm", Locale.getDefault()).format(timeInMillis)}"
    } else {
      "Próximos jogos"
    }
  }
}
