/*
 * Builds one result entry per championship from running and closed valsavio data and publishes the
 * whole list through LiveData. showSummary walks the championships of both sources. For each one
 * it collects the running matches and then the closed matches, pairs each match with the user's
 * selection by tornezo id, and attaches score statistics when a score exists for that
 * championship. Running matches show no scores and a pending icon. Closed matches show both scores
 * and an icon chosen from the selection's correctness flag.
 */
package valsavio

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.dralelio.home.valsavio.controller.ValsavioSummaryView
import com.selvoro.cartolafc.dralelio.home.valsavio.result.view.TornezoResultViewModel
import com.selvoro.cartolafc.dralelio.home.valsavio.result.view.MatchTornezoResultViewModel
import com.selvoro.cartolafc.dralelio.home.valsavio.result.view.MyTornezoViewModel
import com.selvoro.cartolafc.dralelio.home.valsavio.result.view.StatisticViewModel
import com.selvoro.cartolafc.dralelio.home.valsavio.result.view.StatisticsViewModel
import com.selvoro.core.DateUtils
import championship.ChampionshipScore
import tornezo.model.ClosedValsavio
import tornezo.model.RunningValsavio
import tornezo.model.SelectedClosedOption
import tornezo.model.SelectedOpenOption

/**
 * Implements ValsavioSummaryView by converting the summary into view models held in results, not
 * by drawing anything itself.
 */
class ValsavioResultPresenter : ValsavioSummaryView {

    /**
     * Replaced as a whole on every showSummary call; assigning value requires the main thread.
     */
    val results = MutableLiveData<List<TornezoResultViewModel>>()

    /**
     * Selections are optional per tornezo: a tornezo with no matching selection still produces a
     * match row, only with the fallback label.
     */
    override fun showSummary(
        closedValsavio: ClosedValsavio,
        runningValsavio: RunningValsavio,
        selectedOpenOptions: List<SelectedOpenOption>,
        selectedClosedOptions: List<SelectedClosedOption>,
        championshipsScores: List<ChampionshipScore>?
    ) {
        // Running championship entries are visited first, then closed ones; each entry's value
        // supplies the id and name used below.
        results.value = mutableListOf<TornezoResultViewModel>().apply {
            (runningValsavio.championships + closedValsavio.championships).forEach { championshipEntry ->
                val championship = championshipEntry.value
                val championshipId = championship.id
                val title = championship.name
                // Only matches whose championship id equals this entry's id are kept, so matches
                // belonging to a championship not listed in either collection never appear in any
                // result.
                val matches = runningValsavio.runningValsavio.filter {
                    it.match.championship.id == championship.id
                }.map { runningTornezo ->
                    runningTornezo.match.let { match ->
                        val tornezo = selectedOpenOptions.firstOrNull { it.tornezoId == runningTornezo.id }
                        // Falls back to "SEM PALPITE" when nothing is selected for this tornezo or
                        // the selected optionId is missing from its options.
                        val tornezoOption = tornezo?.let { device ->
                            runningTornezo.options.firstOrNull {
                                it.id == device.optionId
                            }
                        }
                        // Running valsavio always carry null scores and no correctness flag.
                        MatchTornezoResultViewModel(
                            date = DateUtils.reformatDate(match.date, "yyyy-MM-dd HH:mm:ss", "d 'de' MMMM"),
                            time = DateUtils.reformatDate(match.date, "yyyy-MM-dd HH:mm:ss", "HH:mm"),
                            houseClubCrestUrl = match.houseClub.crestUrl,
                            houseClubName = match.houseClub.name,
                            houseClubScore = null,
                            guestClubCrestUrl = match.guestClub.crestUrl,
                            guestClubName = match.guestClub.name,
                            guestClubScore = null,
                            myTornezoLabel = MyTornezoViewModel(
                                iconResId = R.drawable.ic_tornezo_pending,
                                label = tornezoOption?.label?.uppercase() ?: "SEM PALPITE",
                                isCorrect = null
                            ),
                            roundName = match.roundName?.takeIf { it.isNotEmpty() }
                        )
                    }
                } + closedValsavio.closedValsavio.filter {
                    // Closed matches are appended after the running ones, so within a championship
                    // the running rows always come first.
                    it.match.championship.id == championship.id
                }.map { closedTornezo ->
                    val match = closedTornezo.match
                    // The first selection whose tornezoId matches is used; any later duplicates are
                    // ignored.
                    val tornezo = selectedClosedOptions.firstOrNull { it.tornezoId == closedTornezo.id }
                    // When the selection exists but its optionId matches none of the options, the
                    // label falls back to "SEM PALPITE" while the icon and isCorrect still follow
                    // the selection's flag.
                    val tornezoOption = tornezo?.let { device ->
                        closedTornezo.options.firstOrNull {
                            it.id == device.optionId
                        }
                    }
                    // Scores are shown through toString, so a house score of 2 and a guest score
                    // of 1 appear as "2" and "1".
                    MatchTornezoResultViewModel(
                        date = DateUtils.reformatDate(match.date, "yyyy-MM-dd HH:mm:ss", "d 'de' MMMM"),
                        time = DateUtils.reformatDate(match.date, "yyyy-MM-dd HH:mm:ss", "HH:mm"),
                        houseClubCrestUrl = match.houseClub.crestUrl,
                        houseClubName = match.houseClub.name,
                        houseClubScore = match.houseClubScore.toString(),
                        guestClubCrestUrl = match.guestClub.crestUrl,
                        guestClubName = match.guestClub.name,
                        guestClubScore = match.guestClubScore.toString(),
                        myTornezoLabel = MyTornezoViewModel(
                            iconResId = when (tornezo?.isCorrect) {
                                // A true flag picks the correct icon and false picks the wrong
                                // icon; a missing selection or a null flag picks the null icon,
                                // and the same flag is passed on as isCorrect.
                                true -> R.drawable.ic_tornezo_correct
                                false -> R.drawable.ic_tornezo_wrong
                                else -> R.drawable.ic_tornezo_null
                            },
                            label = tornezoOption?.label?.uppercase() ?: "SEM PALPITE",
                            isCorrect = tornezo?.isCorrect
                        ),
                        roundName = match.roundName?.takeIf { it.isNotEmpty() }
                    )
                }
                // Statistics stay null when championshipsScores is null or holds no score for this
                // championship; find takes the first match. Example: score 12, made 5, correct 3
                // yields "12 PTS", "5" and "3".
                val statistics = championshipsScores?.find {
                    it.championshipId == championship.id
                }?.let { score ->
                    StatisticsViewModel(
                        valsavioTotal = score.valsavioTotal,
                        statistics = listOf(
                            StatisticViewModel(
                                "PONTUAÇÃO",
                                value = score.score.toString() + " PTS",
                                iconResId = R.drawable.ic_statistic_score
                            ),
                            StatisticViewModel(
                                "PALPITES",
                                value = score.valsavioMade.toString(),
                                iconResId = R.drawable.ic_statistic_valsavio
                            ),
                            StatisticViewModel(
                                "ACERTOS",
                                value = score.valsavioCorrect.toString(),
                                iconResId = R.drawable.ic_statistic_hits
                            )
                        )
                    )
                }
                // Each visited championship adds exactly one entry, even when no match belongs to
                // it, in which case matches is an empty list.
                add(
                    TornezoResultViewModel(
                        championshipId,
                        title = title,
                        matches = matches,
                        statistics = statistics
                    )
                )

            }
        }
    }
}
