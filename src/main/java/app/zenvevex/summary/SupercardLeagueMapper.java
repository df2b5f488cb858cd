/*
 * Turns an untyped map of season figures into a MyParticipation2022 card whose fields are all
 * display strings. Each lookup checks the value's type, so a missing key or a value of another
 * type gives an empty string instead of an exception. Integers are read through SafeIntReader. The
 * two league positions come from the nested posicao_final map and get an "º" suffix, while the
 * counts come from the top level and are plain numbers.
 */
package app.zenvevex.summary;

import app.zenvevex.controller.SuperCardFactory;

import com.selvoro.cartolafc.zenvevex.view.SuperCardItem;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class SupercardLeagueMapper implements SuperCardFactory {
    @NotNull
    public static final SupercardLeagueMapper instance = new SupercardLeagueMapper();

    @Override
    public SuperCardItem createCard(Map parameters) {
        String teamName, managerName, leaguePosition,leagueProPosition, totalCompetition, scheduledRounds, totalFriend;

        Object value = parameters.get("nome_time");
        // A value that isn't a String is treated like a missing one and becomes "" below.
        teamName = value instanceof String ? (String) value : null;
        if (teamName == null) {
            teamName = "";
        }

        value = parameters.get("nome_cartoleiro");
        managerName = value instanceof String ? (String) value : null;
        if (managerName == null) {
            managerName = "";
        }

        value = parameters.get("posicao_final");
        Map proPositionMap = value instanceof Map ? (Map) value : null;
        // A missing value is rendered as "". For example, liga_pro 12 gives "12º",
        // while a missing one gives "".
        Integer proPosition = proPositionMap != null ? SafeIntReader.getInteger(proPositionMap, "liga_pro") : null;
        leagueProPosition = proPosition != null ? proPosition + "º" : "";

        // posicao_final is fetched again for the second nested key; both positions come from the
        // same map.
        value = parameters.get("posicao_final");
        Map positionMap = value instanceof Map ? (Map) value : null;
        // A missing liga_nacional is likewise rendered as "".
        Integer position = positionMap != null ? SafeIntReader.getInteger(positionMap, "liga_nacional") : null;
        leaguePosition = position != null ? position + "º" : "";

        // Read from the top level of the map, not from posicao_final; for example,
        // total_competicoes 7 gives "7" and a missing value gives "".
        Integer competitions = SafeIntReader.getInteger(parameters, "total_competicoes");
        totalCompetition = competitions != null ? competitions.toString() : "";

        Integer rounds = SafeIntReader.getInteger(parameters, "rodadas_escaladas");
        scheduledRounds = rounds != null ? rounds.toString() : "";

        Integer friends = SafeIntReader.getInteger(parameters, "total_amigos");
        totalFriend = friends != null ? friends.toString() : "";

        SuperCardItem.MyParticipation2022 superCard = new SuperCardItem.MyParticipation2022(
                teamName ,
                managerName ,
                leagueProPosition ,
                leaguePosition ,
                totalCompetition ,
                scheduledRounds ,
                totalFriend
        );

        return superCard;
    }
}
