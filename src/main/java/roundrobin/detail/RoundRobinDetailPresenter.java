/*
 * Turns a round-robin ranking update into three LiveData values: a last-update caption, a header
 * for the user's own team and the table rows. onRankingUpdated fills them in that order and sets
 * each one, so a value is cleared to null when its inputs are missing. The user's Team supplies
 * the header and marks its own row. The second list supplies the name, crest and player details
 * for each ranked team.
 */
package roundrobin.detail;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;
import com.selvoro.cartolafc.roundrobinleague.league.detail.controller.RankingUpdateListener;
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.table.RoundRobinLeagueTableHeaderViewModel;
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.table.RoundRobinTableItemViewModel;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RankingTeam;
import com.selvoro.cartolafc.team.team.Team;
import com.selvoro.core.DateUtils;
import com.selvoro.cartolafc.extensions.CalendarExtensions;
import com.selvoro.cartolafc.extensions.NumberFormatKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class RoundRobinDetailPresenter implements RankingUpdateListener {

    /**
     * Portuguese caption saying when the ranking was last updated, or null when it should not be
     * shown.
     */
    @NotNull
    public final MutableLiveData<String> lastUpdateText = new MutableLiveData<>();

    /**
     * Header for the user's team, or null when that team is not in the ranking.
     */
    @NotNull
    public final MutableLiveData<RoundRobinLeagueTableHeaderViewModel> tableHeader = new MutableLiveData<>();

    /**
     * Table rows in ranking order, or null for a null or empty ranking list.
     */
    @NotNull
    public final MutableLiveData<List<RoundRobinTableItemViewModel>> rows = new MutableLiveData<>();

    @Override // com.selvoro.cartolafc.roundrobinleague.league.detail.controller.RankingUpdateListener
    public final void onRankingUpdated(List<RankingTeam> rankingTeams,
            List<com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.Team> alleRel,
            @NotNull Team team, @NotNull StatusEnum statusEnum, boolean hideLastUpdate, String lastUpdate) {
        MutableLiveData<String> mutableLiveData = this.lastUpdateText;
        // Current time, compared with the update time to choose between the same-day caption and
        // the dated caption.
        Calendar calendarInstance = Calendar.getInstance();
        String string;
        Date dateParseDateTime;
        // A caption appears only when the status is CLOSED, hiding is off and the timestamp
        // parses. The assignment inside the condition runs only once the earlier checks pass;
        // otherwise the caption is null.
        if (lastUpdate != null && statusEnum == StatusEnum.CLOSED && !hideLastUpdate
                && (dateParseDateTime = DateUtils.parseDateTime(lastUpdate)) != null) {
            Calendar calendarInstance2 = Calendar.getInstance();
            calendarInstance2.setTime(dateParseDateTime);
            // The input must be in yyyy-MM-dd HH:mm:ss form. An update from today shows only hour
            // and minute, and an older one also shows day and month as dd/MM.
            if (CalendarExtensions.isSameDay(calendarInstance2, calendarInstance)) {
                string = ("Última atualização foi hoje às " + DateUtils.reformatDate(lastUpdate, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            } else {
                string = ("Última atualização foi em " + DateUtils.reformatDate(lastUpdate, "yyyy-MM-dd HH:mm:ss", "dd/MM 'às' HH:mm"));
            }
        } else {
            string = null;
        }
        mutableLiveData.setValue(string);

        MutableLiveData<RoundRobinLeagueTableHeaderViewModel> mutableLiveData2 = this.tableHeader;
        RoundRobinLeagueTableHeaderViewModel roundRobinLeagueTableHeaderViewModel = null;
        // Takes the first ranking entry whose team id equals the user's team id. With no match the
        // header stays null.
        if (rankingTeams != null) {
            Iterator<RankingTeam> it = rankingTeams.iterator();
            RankingTeam rankingTeam = null;
            while (it.hasNext()) {
                RankingTeam next = it.next();
                if (next.getTeamId() == team.getId()) {
                    rankingTeam = next;
                    break;
                }
            }
            if (rankingTeam != null) {
                // The header uses the user's own Team crest and names rather than the second list.
                // Its position text appends an ordinal sign, so ranking 3 gives "3º".
                int variation = rankingTeam.getVariance();
                // up icon for a positive variation, down icon for a negative one
                roundRobinLeagueTableHeaderViewModel = new RoundRobinLeagueTableHeaderViewModel(team.getCrest().getPngUrl(), team.getName(), team.isPro(), team.getPlayerName(), ("" + rankingTeam.getRanking() + "º"), variation > 0 ? Integer.valueOf(R.drawable.ic_arrow_positive) : variation < 0 ? Integer.valueOf(R.drawable.ic_arrow_negative) : null, com.selvoro.cartolafc.roundrobinleague.R.drawable.ic_team_badge_placeholder);
            }
        }
        mutableLiveData2.setValue(roundRobinLeagueTableHeaderViewModel);

        MutableLiveData<List<RoundRobinTableItemViewModel>> mutableLiveData3 = this.rows;
        // The user's team id, compared with each row to flag the user's own row.
        int id = team.getId();
        ArrayList<RoundRobinTableItemViewModel> arrayList = null;
        if (rankingTeams != null) {
            // An empty ranking list is treated like null, so rows become null rather than an empty
            // list.
            List<RankingTeam> list4 = !rankingTeams.isEmpty() ? rankingTeams : null;
            if (list4 != null) {
                // Builds one row per ranking entry, in ranking order. Each row scans alleRel,
                // so cost grows with both list sizes.
                arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list4, 10));
                for (RankingTeam rankingTeam2 : list4) {
                    com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.Team team3 = null;
                    // Details come from alleRel by id. A missing team or null field gives
                    // empty strings and pro false.
                    if (alleRel != null) {
                        Iterator<com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.Team> it2 = alleRel.iterator();
                        while (it2.hasNext()) {
                            com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.Team next2 = it2.next();
                            if (next2.getId() == rankingTeam2.getTeamId()) {
                                team3 = next2;
                                break;
                            }
                        }
                    }
                    int teamId = rankingTeam2.getTeamId();
                    int variation2 = rankingTeam2.getVariance();
                    String pngUrl2;
                    String name2;
                    String playerName;
                    // A variance of -2 gives the text "2" with the negative arrow, and a variance
                    // of 0 gives null text and no arrow. Score, wins, draws and defeats become
                    // plain strings, while the last score is passed through formatDecimal.
                    arrayList.add(new RoundRobinTableItemViewModel(teamId, variation2 != 0 ? String.valueOf(Math.abs(Integer.valueOf(variation2).intValue())) : null, variation2 > 0 ? Integer.valueOf(R.drawable.ic_arrow_positive) : variation2 < 0 ? Integer.valueOf(R.drawable.ic_arrow_negative) : null, ("" + rankingTeam2.getRanking() + "º"), (team3 == null || (pngUrl2 = team3.getCrestPng()) == null) ? "" : pngUrl2, (team3 == null || (name2 = team3.getName()) == null) ? "" : name2, team3 != null ? team3.isPro() : false, (team3 == null || (playerName = team3.getPlayerName()) == null) ? "" : playerName, String.valueOf(rankingTeam2.getScore()), String.valueOf(rankingTeam2.getWins()), String.valueOf(rankingTeam2.getDraws()), String.valueOf(rankingTeam2.getDefeats()), NumberFormatKt.formatDecimal(rankingTeam2.getElravexScore()), id == rankingTeam2.getTeamId(), com.selvoro.cartolafc.roundrobinleague.R.drawable.ic_team_badge_placeholder));
                }
            }
        }
        mutableLiveData3.setValue(arrayList);
    }
}
