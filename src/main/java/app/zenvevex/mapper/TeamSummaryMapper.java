/*
 * Builds a MyHighlights2023 card from a loosely typed map. Team and player names and two totals
 * come from top-level keys, while best score, best valuation and best level come from nested maps.
 * Each value is kept only when it has the expected type, so a missing key, a null or a wrong type
 * yields empty text. Fixed prefixes such as "C$ ", "+ C$ " and "Rodada " are added whether or not
 * the value exists, and numbers go through the NumberFormatKt and NumberFormatKt2 helpers.
 */
package app.zenvevex.mapper;


import com.selvoro.cartolafc.extensions.NumberFormatKt;
import com.selvoro.cartolafc.extensions.NumberFormatKt2;
import com.selvoro.cartolafc.zenvevex.view.SuperCardItem;

import app.zenvevex.controller.SuperCardFactory;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class TeamSummaryMapper implements SuperCardFactory {
    /**
     * The mapper keeps no state, so one shared instance serves every call.
     */
    @NotNull
    public static final TeamSummaryMapper INSTANCE = new TeamSummaryMapper();

    @Override
    public final SuperCardItem createCard(Map params) {
        Object teamNameValue = params.get("nome_time");
        // Stays null unless "melhor_nivel" holds a Map, and the month lookup near the end relies
        // on that.
        Map bestLevelMonthMap = null;
        String teamName;
        if (teamNameValue instanceof String) {
            teamName = (String)teamNameValue;
        } else {
            teamName = null;
        }
        // A non-String name, such as a number, is treated like a missing one and gives an empty
        // title.
        String title = teamName == null ? "" : teamName;

        Object playerNameValue = params.get("nome_cartoleiro");
        String playerName;
        if (playerNameValue instanceof String) {
            playerName = (String)playerNameValue;
        } else {
            playerName = null;
        }
        // The player name fills the card subtitle under the same empty-string rule.
        String subtitle = playerName == null ? "" : playerName;

        Object scoreValue = params.get("pontuacao_total");
        Double score;
        // Only a Double counts; an Integer such as 100 fails instanceof Double, so the total score
        // text becomes empty.
        if (scoreValue instanceof Double) {
            score = (Double)scoreValue;
        } else {
            score = null;
        }
        // The double is unboxed only after the null check, so a missing score never unboxes null.
        String totalScore = score != null ? NumberFormatKt.formatGroupedPtBr(score.doubleValue()) : "";

        Object patrimonyValue = params.get("patrimonio_total");
        Double patrimony;
        if (patrimonyValue instanceof Double) {
            patrimony = (Double)patrimonyValue;
        } else {
            patrimony = null;
        }
        // With no patrimony the text is "C$ " with nothing after it.
        String totalPatrimony = ("C$ " + (patrimony != null ? NumberFormatKt.formatGroupedPtBr(patrimony.doubleValue()) : ""));

        Object bestScoreValue = params.get("melhor_pontuacao");
        Map bestScoreMap;
        if (bestScoreValue instanceof Map) {
            bestScoreMap = (Map)bestScoreValue;
        } else {
            bestScoreMap = null;
        }
        Object bestScorePointsValue;
        if (bestScoreMap != null) {
            // Only the "pontuacao" entry of the nested map is used for the best score.
            bestScorePointsValue = bestScoreMap.get("pontuacao");
        } else {
            bestScorePointsValue = null;
        }
        Double bestScorePoints;
        if (bestScorePointsValue instanceof Double) {
            bestScorePoints = (Double)bestScorePointsValue;
        } else {
            bestScorePoints = null;
        }
        String bestScore = bestScorePoints != null ? NumberFormatKt.formatGroupedPtBr(bestScorePoints.doubleValue()) : "";

        // Reads the same "melhor_pontuacao" entry again, this time for its round.
        Object bestScoreRoundValue = params.get("melhor_pontuacao");
        Map bestScoreRoundMap;
        if (bestScoreRoundValue instanceof Map) {
            bestScoreRoundMap = (Map)bestScoreRoundValue;
        } else {
            bestScoreRoundMap = null;
        }
        Integer bestScoreRoundNumber;
        String bestScoreRoundText;
        // The assignment in the condition runs only when the map exists; a null from getInteger
        // also leaves the round text empty.
        if (bestScoreRoundMap != null && (bestScoreRoundNumber = SuperCardFactory.SafeIntReader.getInteger(bestScoreRoundMap, "rodada")) != null) {
            bestScoreRoundText = NumberFormatKt2.format(bestScoreRoundNumber);
        } else {
            bestScoreRoundText = "";
        }
        // With no map or no round the text is "Rodada " alone.
        String bestScoreRound = ("Rodada " + bestScoreRoundText);

        Object bestValuationValue = params.get("melhor_valorizacao");
        Map bestValuationMap;
        if (bestValuationValue instanceof Map) {
            bestValuationMap = (Map)bestValuationValue;
        } else {
            bestValuationMap = null;
        }
        Object valuationValue;
        if (bestValuationMap != null) {
            valuationValue = bestValuationMap.get("valorizacao");
        } else {
            valuationValue = null;
        }
        Double bestValuation;
        if (valuationValue instanceof Double) {
            bestValuation = (Double)valuationValue;
        } else {
            bestValuation = null;
        }
        // The "+ C$ " prefix is always present, even when the valuation text is empty.
        String bestValuationText = ("+ C$ " + (bestValuation != null ? NumberFormatKt.formatGroupedPtBr(bestValuation.doubleValue()) : ""));

        Object bestValuationRoundValue = params.get("melhor_valorizacao");
        Map bestValuationRoundMap;
        if (bestValuationRoundValue instanceof Map) {
            bestValuationRoundMap = (Map)bestValuationRoundValue;
        } else {
            bestValuationRoundMap = null;
        }
        Integer bestValuationRoundNumber;
        String bestValuationRoundText;
        if (bestValuationRoundMap != null && (bestValuationRoundNumber = SuperCardFactory.SafeIntReader.getInteger(bestValuationRoundMap, "rodada")) != null) {
            bestValuationRoundText = NumberFormatKt2.format(bestValuationRoundNumber);
        } else {
            bestValuationRoundText = "";
        }
        String bestValuationRound = ("Rodada " + bestValuationRoundText);

        Object bestLevelValue = params.get("melhor_nivel");
        Map bestLevelMap;
        if (bestLevelValue instanceof Map) {
            bestLevelMap = (Map)bestLevelValue;
        } else {
            bestLevelMap = null;
        }
        Object levelValue;
        if (bestLevelMap != null) {
            levelValue = bestLevelMap.get("nivel");
        } else {
            levelValue = null;
        }
        String level;
        if (levelValue instanceof String) {
            level = (String)levelValue;
        } else {
            level = null;
        }
        // A missing or non-String level becomes an empty string.
        if (level == null) {
            level = "";
        }

        Object bestLevelMonthValue = params.get("melhor_nivel");
        if (bestLevelMonthValue instanceof Map) {
            bestLevelMonthMap = (Map)bestLevelMonthValue;
        }
        Integer month;
        String monthName;
        // The month number is turned into a name by formatMonth; with no month the name is empty.
        if (bestLevelMonthMap != null && (month = SuperCardFactory.SafeIntReader.getInteger(bestLevelMonthMap, "mes")) != null) {
            monthName = NumberFormatKt2.formatMonth(month);
        } else {
            monthName = "";
        }
        // Arguments are positional, so their order must match the MyHighlights2023 constructor.
        return new SuperCardItem.MyHighlights2023(title, subtitle, totalScore, totalPatrimony, bestScore, bestScoreRound, bestValuationText, bestValuationRound, level, monthName);
    }
}
