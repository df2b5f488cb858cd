/*
 * Converts domain objects into the app's storage entities. It turns an athlete and its scout
 * statistics into an AthleteEntity, and a line-up result with its team, crest and shirt into one
 * flat TeamInfoEntity. Both methods are static and keep no state, so callers need not go through
 * INSTANCE. toAthleteData copies values as they are and expects the athlete's scout, position and
 * club to be present. toTeamData accepts a missing team or missing nested parts and puts fixed
 * defaults in their place.
 */
package app.mapper;

import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.athlete.Scout;
import com.selvoro.cartolafc.lineup.repository.LineUpOutput;
import com.selvoro.cartolafc.team.team.Crest;
import com.selvoro.cartolafc.team.team.Pattern;
import com.selvoro.cartolafc.team.team.Shirt;
import com.selvoro.cartolafc.team.team.Team;

import app.team.AthleteEntity;
import app.team.ScoutData;
import app.team.TeamInfoEntity;

import org.jetbrains.annotations.NotNull;

public final class AthleteMapper {
    @NotNull
    public static final AthleteMapper INSTANCE = new AthleteMapper();


    /**
     * Reads each scout counter in the same order that the ScoutData constructor takes them. All of
     * them are plain ints, so swapping two arguments would still compile and silently mix up
     * statistics. The entity keeps the position and the club only by their ids, not as objects.
     */
    public static AthleteEntity toAthleteData(Athlete athlete) {
        int id = athlete.getId();
        String nickName = athlete.getNickName();
        Float score = athlete.getScore();
        // Widens the nullable Float to a Double and keeps null as null. Widening exposes float
        // rounding, so a score of 0.1f is stored as 0.10000000149011612.
        Double scoreDouble = score != null ? Double.valueOf(score.floatValue()) : null;
        Scout scout = athlete.getScout();
        int goal = scout.getGoal();
        int assistance = scout.getAssistance();
        int crossbarFinalizing = scout.getCrossbarFinalizing();
        int defendedFinalizing = scout.getDefendedFinalizing();
        int wrongFinalizing = scout.getWrongFinalizing();
        int sufferedFoul = scout.getSufferedFoul();
        int missedPenalty = scout.getMissedPenalty();
        int clubVictory = scout.getClubVictory();
        int impediment = scout.getImpediment();
        int matchesWithoutConcedingGoal = scout.getMatchesWithoutConcedingGoal();
        int penaltyDefense = scout.getPenaltyDefense();
        int defense = scout.getDefense();
        int steal = scout.getSteal();
        int ownGoal = scout.getOwnGoal();
        int redCard = scout.getRedCard();
        int yellowCard = scout.getYellowCard();
        int concededGoal = scout.getConcededGoal();
        int foul = scout.getFoul();
        return new AthleteEntity(id, nickName, scoreDouble,
                new ScoutData(goal, assistance, crossbarFinalizing, defendedFinalizing,
                        wrongFinalizing, sufferedFoul, missedPenalty, clubVictory,
                        impediment, matchesWithoutConcedingGoal, penaltyDefense, defense,
                        steal, ownGoal, redCard,
                        yellowCard, concededGoal, foul),
                athlete.getPhotoUrl(),
                athlete.getPosition()
                        .getId(), athlete.getClub().getId());
    }


    /**
     * Flattens the line-up's team into a row of int and string columns. When the team is null,
     * every int becomes 0 and every string becomes "", except isPro, which becomes true, and
     * proRaffleToken, which stays null. currentRound and score come from the line-up itself and
     * are passed through even when they are null.
     */
    @NotNull
    public static TeamInfoEntity toTeamData(@NotNull LineUpOutput lineUpOutput) {
        Team outputTeam = lineUpOutput.getTeam();

        int teamId = outputTeam != null ? outputTeam.getId() : 0;
        int clubId = outputTeam != null ? outputTeam.getClubId() : 0;
        // The getter result is captured inside the condition so it is read only once. A null team
        // and a null slug both give the empty string.
        String slug = (outputTeam == null || (slug = outputTeam.getSlug()) == null) ? "" : slug;
        String name = (outputTeam == null || (name = outputTeam.getName()) == null) ? "" : name;
        String playerName =
                (outputTeam == null || (playerName = outputTeam.getPlayerName()) == null) ? ""
                        : playerName;
        boolean isPro = outputTeam != null ? outputTeam.isPro() : true;
        // Always false here, whatever the team holds.
        boolean cartoletaAvailable = false;
        Integer currentRound = lineUpOutput.getCurrentRound();
        String profilePhotoUrl =
                (outputTeam == null || (profilePhotoUrl = outputTeam.getProfilePhotoUrl()) == null)
                        ? "" : profilePhotoUrl;
        String proRaffleToken = outputTeam != null ? outputTeam.getProRaffleToken() : null;
        int firstSeasonYear = outputTeam != null ? outputTeam.getFirstSeasonYear() : 0;

        Crest crest;
        Pattern pattern;
        Shirt shirt;
        // Crest and shirt are fetched again in every expression. Each chain falls back to 0 or ""
        // at its first null link, so a crest without a pattern still keeps its format id,
        // adornment id and background and border colors.
        int crestFormatId =
                (outputTeam == null || (crest = outputTeam.getCrest()) == null) ? 0 : crest.getFormatId()
        ;
        int crestPatternId =
                (outputTeam == null || (crest = outputTeam.getCrest()) == null || (pattern = crest.getPattern()) == null)
                        ? 0 : pattern.getId();
        int adornmentId =
                (outputTeam == null || (crest = outputTeam.getCrest()) == null) ? 0 : crest.getAdornmentId()
        ;
        String backgroundColor =
                (outputTeam == null || (crest = outputTeam.getCrest()) == null || (backgroundColor = crest.getBackgroundColor()) == null)
                        ? "" : backgroundColor;
        String borderColor =
                (outputTeam == null || (crest = outputTeam.getCrest()) == null || (borderColor = crest.getBorderColor()) == null)
                        ? "" : borderColor;
        // primaryColor and secondaryColor come from the crest's pattern, while primaryColor2 and
        // secondaryColor2 below come from the shirt's pattern. The shared pattern variable is
        // reassigned within each expression, so only the chain in that same expression decides
        // which pattern is read.
        String primaryColor =
                (outputTeam == null || (crest = outputTeam.getCrest()) == null || (pattern = crest.getPattern()) == null || (primaryColor = pattern.getPrimaryColor()) == null)
                        ? "" : primaryColor;
        String secondaryColor =
                (outputTeam == null || (crest = outputTeam.getCrest()) == null || (pattern = crest.getPattern()) == null || (secondaryColor = pattern.getSecondaryColor()) == null)
                        ? "" : secondaryColor;
        int shirtFormatId =
                (outputTeam == null || (shirt = outputTeam.getShirt()) == null) ? 0 : shirt.getFormatId()
        ;
        int shirtPatternId = (outputTeam == null || (shirt =
                outputTeam.getShirt()) == null || (pattern = shirt.getPattern()) == null) ? 0 :
                pattern.getId();
        String color =
                (outputTeam == null || (shirt = outputTeam.getShirt()) == null || (color = shirt.getColor()) == null)
                        ? "" : color;
        String primaryColor2 = (outputTeam == null || (shirt =
                outputTeam.getShirt()) == null || (pattern = shirt.getPattern()) == null || (primaryColor2 =
                pattern.getPrimaryColor()) == null) ? "" : primaryColor2;
        String secondaryColor2 = (outputTeam == null || (shirt =
                outputTeam.getShirt()) == null || (pattern = shirt.getPattern()) == null || (secondaryColor2 =
                pattern.getSecondaryColor()) == null) ? "" :
                secondaryColor2;
        int sponsorIdChest =
                (outputTeam == null || (shirt = outputTeam.getShirt()) == null) ? 0 : shirt.getSponsorIdChest()
        ;
        int sponsorIdArm =
                (outputTeam == null || (shirt = outputTeam.getShirt()) == null) ? 0 : shirt.getSponsorIdArm()
        ;
        // pngUrl is the crest image and pngUrl2 is the shirt image; both default to the empty
        // string.
        String pngUrl =
                (outputTeam == null || (crest = outputTeam.getCrest()) == null || (pngUrl = crest.getPngUrl()) == null)
                        ? "" : pngUrl;
        String str = "";
        String pngUrl2 =
                (outputTeam == null || (shirt = outputTeam.getShirt()) == null || (pngUrl2 = shirt.getPngUrl()) == null)
                        ? str : pngUrl2;
        // Taken from the line-up, not the team, so a null team does not affect it.
        Double score = lineUpOutput.getScore();
        // last argument: mask of the constructor arguments left at their defaults
        return new TeamInfoEntity(teamId, clubId, slug, name, playerName, isPro, cartoletaAvailable,
                currentRound, profilePhotoUrl,
                proRaffleToken, firstSeasonYear, crestFormatId, crestPatternId,
                adornmentId, backgroundColor, borderColor, primaryColor,
                secondaryColor, shirtFormatId, shirtPatternId,
                color, primaryColor2, secondaryColor2, sponsorIdChest, sponsorIdArm,
                pngUrl, pngUrl2, score, 268435456);

    }
}
