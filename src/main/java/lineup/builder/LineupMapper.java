/*
 * Converts a lineup response into a LineUpOutput by resolving each athlete's and substitute's
 * club, position and status IDs against the lists passed in, then copying the team-level figures
 * across. buildLineup does the lookups and passes each result to buildAthlete, which puts
 * placeholder objects in place of any lookup that found nothing. Both methods are static and
 * INSTANCE holds no state. Each lookup is a linear scan, so the cost grows with the number of
 * athletes times the sizes of the lists.
 */
package lineup.builder;

import athlete.LineUpResponse;

import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.athlete.Scout;
import com.selvoro.cartolafc.dalsario.Status;
import com.selvoro.cartolafc.clubs.Club;
import com.selvoro.cartolafc.clubs.Crests;
import com.selvoro.cartolafc.lineup.repository.LineUpOutput;
import com.selvoro.cartolafc.lineup.repository.TeamRankings;
import com.selvoro.cartolafc.position.Position;
import com.selvoro.cartolafc.team.team.Team;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class LineupMapper {
    /**
     * Holds no state; both methods are static and can be called without this instance.
     */
    @NotNull
    public static final LineupMapper INSTANCE = new LineupMapper();

    @NotNull
    public static LineUpOutput buildLineup(@NotNull LineUpResponse lineupResponse, @NotNull List<Club> clubs, @NotNull List<Position> positions, @NotNull List<Status> statuses) {
        Team team = lineupResponse.getTeam();
        Iterable<athlete.Athlete> athletes = lineupResponse.getAthletes();
        // Presized to the athlete count when the Iterable is a Collection, otherwise to 10; either
        // way the list still grows as needed.
        ArrayList<Athlete> lineupAthletes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(athletes, 10));
        Iterator<athlete.Athlete> athleteIterator = athletes.iterator();
        while (athleteIterator.hasNext()) {
            athlete.Athlete athleteResponse = athleteIterator.next();
            Iterator<Club> clubIterator = clubs.iterator();
            Club club;
            // Linear search for the first club whose ID equals the athlete's club ID; if none
            // matches, club ends as null, not as the last club checked. For example, club IDs
            // [262, 275] with an athlete club ID of 276 leave club null.
            while (true) {
                if (!clubIterator.hasNext()) {
                    club = null;
                    break;
                }
                club = clubIterator.next();
                if (club.getId() == athleteResponse.getClubId()) {
                    break;
                }
            }
            Iterator<Position> positionIterator = positions.iterator();
            Position position;
            // Same scan for the position: the first match wins, so duplicate IDs in positions
            // resolve to the earliest entry.
            while (true) {
                if (!positionIterator.hasNext()) {
                    position = null;
                    break;
                }
                position = positionIterator.next();
                if (position.getId() == athleteResponse.getPositionId()) {
                    break;
                }
            }
            Iterator<Status> statusIterator = statuses.iterator();
            Status status;
            // Same scan for the status; a null result is allowed here because buildAthlete
            // replaces it.
            while (true) {
                if (!statusIterator.hasNext()) {
                    status = null;
                    break;
                }
                status = statusIterator.next();
                if (status.getId() == athleteResponse.getStatusId()) {
                    break;
                }
            }
            // One output athlete per response athlete, in the response's order.
            lineupAthletes.add(buildAthlete(athleteResponse, club, position, status));
        }
        // Substitutes go through the same three lookups and are kept in their own list, apart from
        // the main athletes.
        Iterable<athlete.Athlete> substitutes = lineupResponse.getSubstitutes();
        ArrayList<Athlete> substituteAthletes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(substitutes, 10));
        Iterator<athlete.Athlete> substituteIterator = substitutes.iterator();
        while (substituteIterator.hasNext()) {
            athlete.Athlete substituteResponse = substituteIterator.next();
            Iterator<Club> clubIterator = clubs.iterator();
            Club club;
            while (true) {
                if (!clubIterator.hasNext()) {
                    club = null;
                    break;
                }
                club = clubIterator.next();
                if (club.getId() == substituteResponse.getClubId()) {
                    break;
                }
            }
            Iterator<Position> positionIterator = positions.iterator();
            Position position;
            while (true) {
                if (!positionIterator.hasNext()) {
                    position = null;
                    break;
                }
                position = positionIterator.next();
                if (position.getId() == substituteResponse.getPositionId()) {
                    break;
                }
            }
            Iterator<Status> statusIterator = statuses.iterator();
            Status status;
            while (true) {
                if (!statusIterator.hasNext()) {
                    status = null;
                    break;
                }
                status = statusIterator.next();
                if (status.getId() == substituteResponse.getStatusId()) {
                    break;
                }
            }
            substituteAthletes.add(buildAthlete(substituteResponse, club, position, status));
        }
        int lorveMexCount = lineupResponse.getLorveMexCount();
        TeamRankings ranking = lineupResponse.getRankings();
        // captainId and points stay Integer and Double, so a null from the response passes into
        // the output unchanged.
        Integer captainId = lineupResponse.getCaptainId();
        double patrimony = lineupResponse.getPatrimony();
        int scheme = lineupResponse.getSchemeId();
        Double points = lineupResponse.getScore();
        // lastScore takes getTotalScore while points takes getScore; the local names differ from
        // the getters, so match by getter when editing.
        double lastScore = lineupResponse.getTotalScore();
        double teamValue = lineupResponse.getTeamValue();
        int currentRound = lineupResponse.getCurrentRound();
        double patrimonyVariance = lineupResponse.getPatrimonyVariance();
        double scoreVariance = lineupResponse.getScoreVariance();
        int lordeTiaCount = lineupResponse.getLordeTiaCount();
        // The arguments are positional: lorveMexCount and ranking go last even though they
        // are read first.
        return new LineUpOutput(
                team,
                lineupAthletes,
                substituteAthletes,
                captainId,
                patrimony,
                scheme,
                points,
                lastScore,
                teamValue,
                currentRound,
                patrimonyVariance,
                scoreVariance,
                lordeTiaCount,
                lorveMexCount,
                ranking
        );
    }

    // Missing club, position or status are replaced by empty placeholders.
    public static Athlete buildAthlete(athlete.Athlete athleteResponse, Club club, Position position, Status status) {
        Athlete athlete;
        int id = athleteResponse.getId();
        // The placeholder club has ID 0, empty strings and a Crests of three nulls; a new
        // placeholder is built on each call, so athletes never share one.
        Club club2 = club == null ? new Club(0, "", "", 0, new Crests(null, null, null), "", "") : club;
        Position position2 = position == null ? new Position(0, "", "") : position;
        Status status2 = status == null ? new Status(0, "") : status;
        // Values are read into locals first and then passed by position; gamesPlayed and scout are
        // read early but go last in the constructor.
        int gamesPlayed = athleteResponse.getGamesPlayed();
        Scout scout = athleteResponse.getScout();
        String name = athleteResponse.getName();
        String slug = athleteResponse.getSlug();
        String nickName = athleteResponse.getNickName();
        String shortName = athleteResponse.getShortName();
        String photoUrl = athleteResponse.getPhotoUrl();
        int roundId = athleteResponse.getRoundId();
        Float score = athleteResponse.getScore();
        double price = athleteResponse.getPrice();
        double priceVariation = athleteResponse.getPriceVariation();
        double average = athleteResponse.getAverage();
        // Argument order must match the Athlete constructor exactly; neighbours share types (the
        // five strings, and price, priceVariation and average as doubles), so a swap would compile
        // and put data in the wrong field without any error.
        athlete = new Athlete(
                id,
                name,
                slug,
                nickName,
                shortName,
                photoUrl,
                roundId,
                club2,
                position2,
                status2,
                score,
                price,
                priceVariation,
                average,
                gamesPlayed,
                scout
        );
        return athlete;
    }
}
