/*
 * Builds a MyTopAthletes2023 card from a loosely typed map: the team and player names, plus four
 * highlight objects built from the nested maps under "maior_mitada", "melhor_capitao",
 * "mais_valorizado" and "mais_escalado". Every field looks its nested map up again from params and
 * keeps a value only if it has the expected type. A missing key, a null or a wrong type therefore
 * gives empty text, while fixed labels such as "Rodada ", "Escudo do " and "+ C$ " stay. Decimal
 * points and valuations use formatGroupedPtBr, while rounds and counts are read by SafeIntReader
 * and printed with String.valueOf.
 */
package app.zenvevex.mapper;


import com.selvoro.cartolafc.extensions.NumberFormatKt;
import com.selvoro.cartolafc.zenvevex.view.BestCaptain;
import com.selvoro.cartolafc.zenvevex.view.HighestScore;
import com.selvoro.cartolafc.zenvevex.view.MisaRio;
import com.selvoro.cartolafc.zenvevex.view.MostValued;
import com.selvoro.cartolafc.zenvevex.view.SuperCardItem;

import app.zenvevex.controller.SuperCardFactory;

import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ZenvevexMapper implements SuperCardFactory {
    /**
     * The mapper holds no fields, so one shared instance serves all callers.
     */
    @NotNull
    public static final ZenvevexMapper INSTANCE = new ZenvevexMapper();

    @Override
    @NotNull
    public final SuperCardItem createCard(@NotNull Map<String, ? extends Object> params) {
        Object teamNameValue = params.get("nome_time");
        String teamName;
        if (teamNameValue instanceof String) {
            teamName = (String)teamNameValue;
        } else {
            teamName = null;
        }
        // A missing or non-String team name becomes an empty string, which the card receives as
        // is.
        if (teamName == null) {
            teamName = "";
        }

        Object playerNameValue = params.get("nome_cartoleiro");
        String playerName;
        if (playerNameValue instanceof String) {
            playerName = (String)playerNameValue;
        } else {
            playerName = null;
        }
        if (playerName == null) {
            // The player name gets the same fallback, so the card never receives a null name.
            playerName = "";
        }

        // Highest score
        Object highestAthleteValue = params.get("maior_mitada");
        Map highestAthleteMap;
        if (highestAthleteValue instanceof Map) {
            highestAthleteMap = (Map)highestAthleteValue;
        } else {
            highestAthleteMap = null;
        }
        Object highestAthleteNameValue;
        if (highestAthleteMap != null) {
            // Each nested value is read only when the outer entry is a Map; any other type leaves
            // every field derived from it empty.
            highestAthleteNameValue = highestAthleteMap.get("nome_atleta");
        } else {
            highestAthleteNameValue = null;
        }
        String highestAthleteNameText;
        if (highestAthleteNameValue instanceof String) {
            highestAthleteNameText = (String)highestAthleteNameValue;
        } else {
            highestAthleteNameText = null;
        }
        // An athlete name of any other type is treated as missing.
        String highestAthleteName = highestAthleteNameText == null ? "" : highestAthleteNameText;

        // "maior_mitada" is fetched again for each field; every lookup sees the same entry because
        // this method never writes to params.
        Object highestBadgeValue = params.get("maior_mitada");
        Map highestBadgeMap;
        if (highestBadgeValue instanceof Map) {
            highestBadgeMap = (Map)highestBadgeValue;
        } else {
            highestBadgeMap = null;
        }
        Object highestBadgeUrlValue;
        if (highestBadgeMap != null) {
            // escudo_clube is used only as a String; other types give an empty badge URL.
            highestBadgeUrlValue = highestBadgeMap.get("escudo_clube");
        } else {
            highestBadgeUrlValue = null;
        }
        String highestBadgeUrlText;
        if (highestBadgeUrlValue instanceof String) {
            highestBadgeUrlText = (String)highestBadgeUrlValue;
        } else {
            highestBadgeUrlText = null;
        }
        // The badge URL is passed on as plain text, with no check that it is a valid address.
        String highestBadgeUrl = highestBadgeUrlText == null ? "" : highestBadgeUrlText;

        Object highestPositionValue = params.get("maior_mitada");
        Map highestPositionMap;
        if (highestPositionValue instanceof Map) {
            highestPositionMap = (Map)highestPositionValue;
        } else {
            highestPositionMap = null;
        }
        Object positionValue;
        if (highestPositionMap != null) {
            // posicao is upper-cased only when it is a String.
            positionValue = highestPositionMap.get("posicao");
        } else {
            positionValue = null;
        }
        String positionText;
        if (positionValue instanceof String) {
            positionText = (String)positionValue;
        } else {
            positionText = null;
        }
        String upperPosition;
        // Locale.ROOT keeps upper-casing independent of the device language, so for example "meia"
        // becomes "MEIA" even under a Turkish locale, where i would otherwise map to a dotted
        // capital.
        if (positionText == null || (upperPosition = positionText.toUpperCase(Locale.ROOT)) == null) {
            upperPosition = "";
        }
        // The separator is always appended, so "meia" gives "MEIA - " and a missing position gives
        // " - ".
        String highestPosition = upperPosition.concat(" - ");

        Object highestClubValue = params.get("maior_mitada");
        Map highestClubMap;
        if (highestClubValue instanceof Map) {
            highestClubMap = (Map)highestClubValue;
        } else {
            highestClubMap = null;
        }
        Object highestClubNameValue;
        if (highestClubMap != null) {
            highestClubNameValue = highestClubMap.get("nome_clube");
        } else {
            highestClubNameValue = null;
        }
        String highestClubNameText;
        if (highestClubNameValue instanceof String) {
            highestClubNameText = (String)highestClubNameValue;
        } else {
            highestClubNameText = null;
        }
        // An empty club name stays empty here, with no label added, unlike the "Escudo do "
        // descriptions below.
        String highestClubName = highestClubNameText == null ? "" : highestClubNameText;

        Object highestPointsMapValue = params.get("maior_mitada");
        Map highestPointsMap;
        if (highestPointsMapValue instanceof Map) {
            highestPointsMap = (Map)highestPointsMapValue;
        } else {
            highestPointsMap = null;
        }
        Object highestPointsValue;
        if (highestPointsMap != null) {
            highestPointsValue = highestPointsMap.get("pontos");
        } else {
            highestPointsValue = null;
        }
        Double highestPoints;
        if (highestPointsValue instanceof Double) {
            highestPoints = (Double)highestPointsValue;
        } else {
            highestPoints = null;
        }
        // Points stay empty unless the entry is a Double, so a whole number stored as an Integer
        // shows no points.
        String highestPointsText = highestPoints != null ? NumberFormatKt.formatGroupedPtBr(highestPoints.doubleValue()) : "";

        Object highestRoundValue = params.get("maior_mitada");
        Map highestRoundMap;
        if (highestRoundValue instanceof Map) {
            highestRoundMap = (Map)highestRoundValue;
        } else {
            highestRoundMap = null;
        }
        // SafeIntReader reads the round; only a non-null result is printed.
        Integer highestRound = highestRoundMap != null ? SuperCardFactory.SafeIntReader.getInteger(highestRoundMap, "rodada") : null;
        // No space separates the points from "pts": points text P and round 5 give "Ppts - Rodada
        // 5", and with both missing the text is "pts - Rodada ".
        String highestScore = highestPointsText + "pts - Rodada " + (highestRound != null ? String.valueOf(highestRound) : "");
        // HighestScore receives, in order, the name, badge URL, position line, club name and score
        // line built above.
        HighestScore mostHighScore = new HighestScore(highestAthleteName, highestBadgeUrl, highestPosition, highestClubName, highestScore);

        // Best captain
        Object captainBadgeValue = params.get("melhor_capitao");
        Map captainBadgeMap;
        if (captainBadgeValue instanceof Map) {
            captainBadgeMap = (Map)captainBadgeValue;
        } else {
            captainBadgeMap = null;
        }
        Object captainBadgeUrlValue;
        if (captainBadgeMap != null) {
            captainBadgeUrlValue = captainBadgeMap.get("escudo_clube");
        } else {
            captainBadgeUrlValue = null;
        }
        String captainBadgeUrlText;
        if (captainBadgeUrlValue instanceof String) {
            captainBadgeUrlText = (String)captainBadgeUrlValue;
        } else {
            captainBadgeUrlText = null;
        }
        // The captain badge URL follows the same String-or-empty rule as the highest-score badge.
        String captainBadgeUrl = captainBadgeUrlText == null ? "" : captainBadgeUrlText;

        Object captainClubValue = params.get("melhor_capitao");
        Map captainClubMap;
        if (captainClubValue instanceof Map) {
            captainClubMap = (Map)captainClubValue;
        } else {
            captainClubMap = null;
        }
        Object captainClubName;
        // The club name is used without a type check, so any non-null value is joined through its
        // toString; a Double 3.0 would read "Escudo do 3.0", and a missing one gives "Escudo do ".
        if (captainClubMap == null || (captainClubName = captainClubMap.get("nome_clube")) == null) {
            captainClubName = "";
        }
        // With a club name X the description reads "Escudo do X", the same form used for all three
        // badge descriptions.
        String captainBadgeDescription = ("Escudo do " + captainClubName);

        Object captainAthleteValue = params.get("melhor_capitao");
        Map captainAthleteMap;
        if (captainAthleteValue instanceof Map) {
            captainAthleteMap = (Map)captainAthleteValue;
        } else {
            captainAthleteMap = null;
        }
        Object captainNameValue;
        if (captainAthleteMap != null) {
            // nome_atleta is taken only as a String; otherwise the captain name is empty.
            captainNameValue = captainAthleteMap.get("nome_atleta");
        } else {
            captainNameValue = null;
        }
        String captainNameText;
        if (captainNameValue instanceof String) {
            captainNameText = (String)captainNameValue;
        } else {
            captainNameText = null;
        }
        String captainName = captainNameText == null ? "" : captainNameText;

        Object captainPointsMapValue = params.get("melhor_capitao");
        Map captainPointsMap;
        if (captainPointsMapValue instanceof Map) {
            captainPointsMap = (Map)captainPointsMapValue;
        } else {
            captainPointsMap = null;
        }
        Object captainPointsValue;
        if (captainPointsMap != null) {
            // Captain points come from pontos inside melhor_capitao and must be a Double to show.
            captainPointsValue = captainPointsMap.get("pontos");
        } else {
            captainPointsValue = null;
        }
        Double captainPoints;
        if (captainPointsValue instanceof Double) {
            captainPoints = (Double)captainPointsValue;
        } else {
            captainPoints = null;
        }
        // Captain points are formatted without a "pts" suffix, unlike the highest score line.
        String captainPointsText = captainPoints != null ? NumberFormatKt.formatGroupedPtBr(captainPoints.doubleValue()) : "";

        Object captainRoundValue = params.get("melhor_capitao");
        Map captainRoundMap;
        if (captainRoundValue instanceof Map) {
            captainRoundMap = (Map)captainRoundValue;
        } else {
            captainRoundMap = null;
        }
        // The captain round stays null when melhor_capitao is not a Map.
        Integer captainRoundNumber = captainRoundMap != null ? SuperCardFactory.SafeIntReader.getInteger(captainRoundMap, "rodada") : null;
        // String.valueOf prints the round without grouping or locale rules, so round 7 gives
        // "Rodada 7" and a missing round gives "Rodada ".
        String captainRound = "Rodada " + (captainRoundNumber != null ? String.valueOf(captainRoundNumber) : "");
        // BestCaptain receives badge URL, badge description, name, points and round in that order.
        BestCaptain bestCaptain = new BestCaptain(captainBadgeUrl, captainBadgeDescription, captainName, captainPointsText,
                captainRound);

        // Most valued
        Object valuedBadgeValue = params.get("mais_valorizado");
        Map valuedBadgeMap;
        if (valuedBadgeValue instanceof Map) {
            valuedBadgeMap = (Map)valuedBadgeValue;
        } else {
            valuedBadgeMap = null;
        }
        Object valuedBadgeUrlValue;
        if (valuedBadgeMap != null) {
            valuedBadgeUrlValue = valuedBadgeMap.get("escudo_clube");
        } else {
            valuedBadgeUrlValue = null;
        }
        String valuedBadgeUrlText;
        if (valuedBadgeUrlValue instanceof String) {
            valuedBadgeUrlText = (String)valuedBadgeUrlValue;
        } else {
            valuedBadgeUrlText = null;
        }
        String valuedBadgeUrl = valuedBadgeUrlText == null ? "" : valuedBadgeUrlText;

        // The club name for the most valued badge description comes from the same nested map.
        Object valuedClubValue = params.get("mais_valorizado");
        Map valuedClubMap;
        if (valuedClubValue instanceof Map) {
            valuedClubMap = (Map)valuedClubValue;
        } else {
            valuedClubMap = null;
        }
        Object valuedClubName;
        // The same untyped club-name rule as for the captain applies: any non-null value is turned
        // into text.
        if (valuedClubMap == null || (valuedClubName = valuedClubMap.get("nome_clube")) == null) {
            valuedClubName = "";
        }
        String valuedBadgeDescription = ("Escudo do " + valuedClubName);

        Object valuedAthleteValue = params.get("mais_valorizado");
        Map valuedAthleteMap;
        if (valuedAthleteValue instanceof Map) {
            valuedAthleteMap = (Map)valuedAthleteValue;
        } else {
            valuedAthleteMap = null;
        }
        Object valuedNameValue;
        if (valuedAthleteMap != null) {
            valuedNameValue = valuedAthleteMap.get("nome_atleta");
        } else {
            valuedNameValue = null;
        }
        String valuedNameText;
        if (valuedNameValue instanceof String) {
            valuedNameText = (String)valuedNameValue;
        } else {
            valuedNameText = null;
        }
        String valuedName = valuedNameText == null ? "" : valuedNameText;

        Object valuationMapValue = params.get("mais_valorizado");
        Map valuationMap;
        if (valuationMapValue instanceof Map) {
            valuationMap = (Map)valuationMapValue;
        } else {
            valuationMap = null;
        }
        Object valuationValue;
        if (valuationMap != null) {
            // The valuation is read from valorizacao and must be a Double to show.
            valuationValue = valuationMap.get("valorizacao");
        } else {
            valuationValue = null;
        }
        Double valuation;
        if (valuationValue instanceof Double) {
            valuation = (Double)valuationValue;
        } else {
            valuation = null;
        }
        // concat appends the formatted valuation after the fixed "+ C$ " prefix; with no valuation
        // the result is "+ C$ ".
        String valuationText = "+ C$ ".concat(valuation != null ? NumberFormatKt.formatGroupedPtBr(valuation.doubleValue()) : "");

        Object valuedRoundValue = params.get("mais_valorizado");
        Map valuedRoundMap;
        if (valuedRoundValue instanceof Map) {
            valuedRoundMap = (Map)valuedRoundValue;
        } else {
            valuedRoundMap = null;
        }
        // The round of the most valued athlete follows the same SafeIntReader path as the other
        // rounds.
        Integer valuedRoundNumber = valuedRoundMap != null ? SuperCardFactory.SafeIntReader.getInteger(valuedRoundMap, "rodada") : null;
        String valuedRound = "Rodada " + (valuedRoundNumber != null ? String.valueOf(valuedRoundNumber) : "");
        // MostValued takes the same five-part layout as BestCaptain, with the valuation text in
        // place of the points.
        MostValued mostValued = new MostValued(valuedBadgeUrl, valuedBadgeDescription, valuedName, valuationText, valuedRound);

        // Most picked
        Object pickedBadgeValue = params.get("mais_escalado");
        Map pickedBadgeMap;
        if (pickedBadgeValue instanceof Map) {
            pickedBadgeMap = (Map)pickedBadgeValue;
        } else {
            pickedBadgeMap = null;
        }
        Object pickedBadgeUrlValue;
        if (pickedBadgeMap != null) {
            // The badge URL for the most picked athlete is read from escudo_clube.
            pickedBadgeUrlValue = pickedBadgeMap.get("escudo_clube");
        } else {
            pickedBadgeUrlValue = null;
        }
        String pickedBadgeUrl;
        if (pickedBadgeUrlValue instanceof String) {
            pickedBadgeUrl = (String)pickedBadgeUrlValue;
        } else {
            pickedBadgeUrl = null;
        }
        // A missing or non-String badge URL falls back to an empty string.
        if (pickedBadgeUrl == null) {
            pickedBadgeUrl = "";
        }

        Object pickedClubValue = params.get("mais_escalado");
        Map pickedClubMap;
        if (pickedClubValue instanceof Map) {
            pickedClubMap = (Map)pickedClubValue;
        } else {
            pickedClubMap = null;
        }
        Object pickedClubName;
        // A missing club name yields the description "Escudo do " with nothing after it.
        if (pickedClubMap == null || (pickedClubName = pickedClubMap.get("nome_clube")) == null) {
            pickedClubName = "";
        }
        String pickedBadgeDescription = ("Escudo do " + pickedClubName);

        Object pickedAthleteValue = params.get("mais_escalado");
        Map pickedAthleteMap;
        if (pickedAthleteValue instanceof Map) {
            pickedAthleteMap = (Map)pickedAthleteValue;
        } else {
            pickedAthleteMap = null;
        }
        Object pickedNameValue;
        if (pickedAthleteMap != null) {
            pickedNameValue = pickedAthleteMap.get("nome_atleta");
        } else {
            pickedNameValue = null;
        }
        String pickedName;
        if (pickedNameValue instanceof String) {
            pickedName = (String)pickedNameValue;
        } else {
            pickedName = null;
        }
        // The same empty-string fallback applies to the most picked athlete's name.
        if (pickedName == null) {
            pickedName = "";
        }

        Object pickedCountValue = params.get("mais_escalado");
        Map pickedCountMap;
        if (pickedCountValue instanceof Map) {
            pickedCountMap = (Map)pickedCountValue;
        } else {
            pickedCountMap = null;
        }
        // The pick count is read through SafeIntReader, like the round numbers, and then turned
        // into text; a missing count gives "".
        Integer pickedCountNumber = pickedCountMap != null ? SuperCardFactory.SafeIntReader.getInteger(pickedCountMap, "escalacoes") : null;
        String pickedCount = pickedCountNumber != null ? String.valueOf(pickedCountNumber) : "";
        // MisaRio has no round; its last argument is the pick count.
        MisaRio misaRio = new MisaRio(pickedBadgeUrl, pickedBadgeDescription, pickedName, pickedCount);
        // Arguments are positional: the team and player names come first, then the four highlight
        // objects in the order built above.
        return new SuperCardItem.MyTopAthletes2023(teamName, playerName, mostHighScore, bestCaptain, mostValued, misaRio);
    }
}
