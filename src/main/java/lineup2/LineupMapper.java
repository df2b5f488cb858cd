/*
 * Converts the authenticated lineup API response into a LineUpResponse domain object. map drives
 * the conversion: TeamMapper handles the team, mapAthlete each starter and substitute, and
 * mapRanking the current and previous rankings. Every missing number is replaced with a default, 0
 * or scheme 4. The fromLineUp flag chooses whether the scheme id comes from the response itself or
 * from its team. The mapper holds no state; its methods are static and INSTANCE is only a shared
 * handle.
 */
package lineup2;

import app.athlete2.ScoutMapper;
import com.selvoro.cartolafc.team.team.repository.service.mapper.TeamMapper;

import athlete.Athlete;
import athlete.LineUpResponse;

import com.selvoro.cartolafc.api.athlete.model.AthleteModel;
import com.selvoro.cartolafc.api.auth.team.info.model.TeamModel;
import com.selvoro.cartolafc.api.auth.team.lineup.GetAuthLineUpResponse;
import com.selvoro.cartolafc.api.auth.team.lineup.model.TeamRankingModel;
import com.selvoro.cartolafc.api.auth.team.lineup.model.TeamRankingsModel;
import com.selvoro.cartolafc.lineup.repository.TeamRanking;
import com.selvoro.cartolafc.lineup.repository.TeamRankings;
import com.selvoro.cartolafc.team.team.Team;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class LineupMapper {
    @NotNull
    public static final LineupMapper INSTANCE = new LineupMapper();

    /**
     * The result never holds null lists: a null athletes or substitutes list becomes an empty
     * list. captainId is passed through still nullable, unlike the other numeric fields, which are
     * unboxed with defaults.
     */
    @NotNull
    public static LineUpResponse map(@NotNull GetAuthLineUpResponse getAuthLineUpResponse, boolean fromLineUp) {
        List athleteList;
        List substituteList;
        int schemeId;
        Integer bestRankingId;
        TeamModel team = getAuthLineUpResponse.getTeam();
        Team mappedTeam = TeamMapper.INSTANCE.from(team);
        List<AthleteModel> athletes = getAuthLineUpResponse.getAthletes();
        if (athletes != null) {
            // The list is presized to the source collection's size, and the order of athletes is
            // kept.
            ArrayList mappedAthletes = new ArrayList(CollectionsKt.collectionSizeOrDefault(athletes, 10));
            for (AthleteModel athleteModel : athletes) {
                mappedAthletes.add(mapAthlete(athleteModel));
            }
            athleteList = mappedAthletes;
        } else {
            athleteList = CollectionsKt.emptyList();
        }
        List<AthleteModel> substitutes = getAuthLineUpResponse.getSubstitutes();
        if (substitutes != null) {
            ArrayList mappedSubstitutes = new ArrayList(CollectionsKt.collectionSizeOrDefault(substitutes, 10));
            for (AthleteModel athleteModel : substitutes) {
                mappedSubstitutes.add(mapAthlete(athleteModel));
            }
            substituteList = mappedSubstitutes;
        } else {
            substituteList = CollectionsKt.emptyList();
        }
        Integer captainId = getAuthLineUpResponse.getCaptainId();
        Double patrimony = getAuthLineUpResponse.getPatrimony();
        // A missing patrimony becomes 0.0, which cannot be told apart from a real zero afterwards.
        double patrimonyValue = patrimony != null ? patrimony.doubleValue() : 0.0d;
        // Scheme 4 is used when none is set
        if (fromLineUp) {
            // Trace: with fromLineUp true and a null schemeId, the result is 4. With fromLineUp
            // false, the team's scheme is read even when the response's own schemeId is set, and a
            // null team also gives 4.
            Integer lineUpSchemeId = getAuthLineUpResponse.getSchemeId();
            schemeId = lineUpSchemeId != null ? lineUpSchemeId.intValue() : 4;
        } else {
            TeamModel team2 = getAuthLineUpResponse.getTeam();
            if (team2 != null) {
                Integer teamSchemeId = team2.getSchemeId();
                schemeId = teamSchemeId != null ? teamSchemeId.intValue() : 4;
            } else {
                schemeId = 4;
            }
        }
        Double score = getAuthLineUpResponse.getScore();
        double scoreValue = score != null ? score.doubleValue() : 0.0d;
        Double totalScore = getAuthLineUpResponse.getTotalScore();
        double totalScoreValue = totalScore != null ? totalScore.doubleValue() : 0.0d;
        Double lineUpValue = getAuthLineUpResponse.getLineUpValue();
        double lineUpValueAmount = lineUpValue != null ? lineUpValue.doubleValue() : 0.0d;
        Integer currentRound = getAuthLineUpResponse.getCurrentRound();
        int currentRoundValue = currentRound != null ? currentRound.intValue() : 0;
        Double patrimonyVariance = getAuthLineUpResponse.getPatrimonyVariance();
        double patrimonyVarianceValue = patrimonyVariance != null ? patrimonyVariance.doubleValue() : 0.0d;
        Double scoreVariance = getAuthLineUpResponse.getScoreVariance();
        double scoreVarianceValue = scoreVariance != null ? scoreVariance.doubleValue() : 0.0d;
        Integer lordeTiaCount = getAuthLineUpResponse.getLordeTiaCount();
        int lordeTiaCountValue = lordeTiaCount != null ? lordeTiaCount.intValue() : 0;
        Integer lorveMexCount = getAuthLineUpResponse.getLorveMexCount();
        int lorveMexCountValue = lorveMexCount != null ? lorveMexCount.intValue() : 0;
        TeamRankingsModel rankings = getAuthLineUpResponse.getRankings();
        // A null rankings block still yields a full TeamRankings, with both rankings zeroed by
        // mapRanking.
        TeamRanking currentRanking = mapRanking(rankings != null ? rankings.getCurrent() : null);
        TeamRanking previousRanking = mapRanking(rankings != null ? rankings.getPrevious() : null);
        // The assignment inside the condition reads getBestRankingId once; a null block or a null
        // id both give 0.
        int bestRankingIdValue = (rankings == null || (bestRankingId = rankings.getBestRankingId()) == null) ? 0 : bestRankingId.intValue();
        TeamRankings teamRankings = new TeamRankings(currentRanking, previousRanking, bestRankingIdValue);
        return new LineUpResponse(mappedTeam, athleteList, substituteList, captainId, patrimonyValue, schemeId, scoreValue, totalScoreValue, lineUpValueAmount, currentRoundValue, patrimonyVarianceValue, scoreVarianceValue, lordeTiaCountValue, lorveMexCountValue, teamRankings);
    }

    /**
     * Accepts null. Each of id, month and position falls back to 0 on its own, so a model holding
     * only position 3 maps to (0, 0, 3).
     */
    public static TeamRanking mapRanking(TeamRankingModel teamRankingModel) {
        Integer id;
        Integer month;
        Integer position;
        return new TeamRanking((teamRankingModel == null || (id = teamRankingModel.getId()) == null) ? 0 : id.intValue(), (teamRankingModel == null || (month = teamRankingModel.getMonth()) == null) ? 0 : month.intValue(), (teamRankingModel == null || (position = teamRankingModel.getPosition()) == null) ? 0 : position.intValue());
    }

    /**
     * Requires a non-null model. shortName and photoUrl default to empty strings, and price and
     * priceVariation to 0.0. Other fields, such as score, average and gamesPlayed, pass through
     * exactly as given.
     */
    public static Athlete mapAthlete(AthleteModel athleteModel) {
        String shortName = athleteModel.getShortName();
        String photo = "";
        if (shortName == null) {
            shortName = "";
        }
        String photoUrl = athleteModel.getPhotoUrl();
        if (photoUrl != null) {
            photo = photoUrl;
        }
        Double price = athleteModel.getPrice();
        double priceValue = price != null ? price.doubleValue() : 0.0d;
        Double priceVariation = athleteModel.getPriceVariation();
        // photo is never null here, so the replace always runs on a string, swapping
        // "FORMATO" for "220x220".
        return new Athlete(athleteModel.getId(), athleteModel.getName(), athleteModel.getSlug(), athleteModel.getNickName(), shortName, photo.replace("FORMATO", "220x220"), athleteModel.getRoundId(), athleteModel.getClubId(), athleteModel.getPositionId(), athleteModel.getStatusId(), athleteModel.getScore(), priceValue, priceVariation != null ? priceVariation.doubleValue() : 0.0d, athleteModel.getAverage(), athleteModel.getGamesPlayed(), ScoutMapper.toScout(athleteModel.getScout()));
    }
}
