/*
 * Builds a MyHighlights2022 card from an untyped map of season highlights, turning each value into
 * display text. Top-level names and totals are type-checked directly. Nested values come from the
 * melhor_pontuacao, melhor_valorizacao and melhor_nivel maps, which are fetched once for each
 * field they feed. Decimals are formatted by NumberFormatKt.formatDecimal, rounds and months by
 * NumberFormatKt2, and integers are read through SafeIntReader. A missing or mistyped value never
 * throws; it yields "" or leaves only a fixed prefix such as "C$ " or "Rodada ".
 */
package app.zenvevex.summary;


import app.zenvevex.controller.SuperCardFactory;

import com.selvoro.cartolafc.extensions.NumberFormatKt;
import com.selvoro.cartolafc.extensions.NumberFormatKt2;
import com.selvoro.cartolafc.zenvevex.view.SuperCardItem;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class SupercardMapper implements SuperCardFactory {
    /**
     * Shared instance; createCard keeps no state between calls.
     */
    @NotNull
    public static final SupercardMapper instance = new SupercardMapper();

    @Override
    public SuperCardItem createCard(Map parameters) {
        Object value = parameters.get("nome_time");
        // Only a String passes; anything else is cleared to null so the cast below cannot fail.
        if (!(value instanceof String)) {
            value = null;
        }

        String teamName = (String) value;
        if (teamName == null) {
            teamName = "";
        }

        value = parameters.get("nome_cartoleiro");
        if (!(value instanceof String)) {
            value = null;
        }

        String playerName = (String) value;
        if (playerName == null) {
            playerName = "";
        }

        value = parameters.get("pontuacao_total");
        // Only a boxed Double is accepted; an Integer value such as 85 counts as missing, and
        // totalPoints becomes "".
        if (!(value instanceof Double)) {
            value = null;
        }

        Double totalP = (Double) value;
        String totalPoints = totalP != null ? NumberFormatKt.formatDecimal(totalP) : "";

        value = parameters.get("patrimonio_total");
        if (!(value instanceof Double)) {
            value = null;
        }

        Double totalValue = (Double) value;
        // As with totalPoints, a missing value gives "" after the prefix.
        String teamValue = ("C$ " + (totalValue != null ? NumberFormatKt.formatDecimal(totalValue) : ""));

        value = parameters.get("melhor_pontuacao");
        Map bestScoreMap = value instanceof Map ? (Map) value : null;
        // pontuacao inside melhor_pontuacao must itself be a Double; a missing map, key or other
        // type leaves bestScore as "".
        Object bestScoreValue = bestScoreMap != null ? bestScoreMap.get("pontuacao") : null;
        Double bestScoreNumber = bestScoreValue instanceof Double ? (Double) bestScoreValue : null;
        String bestScore = bestScoreNumber != null ? NumberFormatKt.formatDecimal(bestScoreNumber) : "";

        value = parameters.get("melhor_pontuacao");
        Map bestScoreRoundMap = value instanceof Map ? (Map) value : null;
        Integer bestScoreRoundNumber;
        String bestScoreRoundText;
        // A missing or unreadable rodada leaves "" after the "Rodada " prefix.
        if (bestScoreRoundMap != null && (bestScoreRoundNumber = SafeIntReader.getInteger(bestScoreRoundMap, "rodada")) != null) {
            bestScoreRoundText = NumberFormatKt2.formatRound(bestScoreRoundNumber);
        } else {
            bestScoreRoundText = "";
        }
        String bestScoreRound = ("Rodada " + bestScoreRoundText);

        value = parameters.get("melhor_valorizacao");
        Map bestValuationMap = value instanceof Map ? (Map) value : null;
        Object bestValuationValue = bestValuationMap != null ? bestValuationMap.get("valorizacao") : null;
        Double bestValuationNumber = bestValuationValue instanceof Double ? (Double) bestValuationValue : null;
        // A missing or non-Double valorizacao leaves "" after the "+ C$ " prefix.
        String bestValuation = ("+ C$ " + (bestValuationNumber != null ? NumberFormatKt.formatDecimal(bestValuationNumber) : ""));

        value = parameters.get("melhor_valorizacao");
        Map bestValuationRoundMap = value instanceof Map ? (Map) value : null;
        Integer bestValuationRoundNumber;
        String bestValuationRoundText;
        // This uses the same rule as the best-score round: the round is formatted only when the
        // nested rodada reads as an integer, and otherwise "Rodada " stands alone.
        if (bestValuationRoundMap != null && (bestValuationRoundNumber = SafeIntReader.getInteger(bestValuationRoundMap, "rodada")) != null) {
            bestValuationRoundText = NumberFormatKt2.formatRound(bestValuationRoundNumber);
        } else {
            bestValuationRoundText = "";
        }
        String bestValuationRound = ("Rodada " + bestValuationRoundText);

        value = parameters.get("melhor_nivel");
        Map levelMap = value instanceof Map ? (Map) value : null;
        Object levelValue = levelMap != null ? levelMap.get("nivel") : null;
        // nivel must be a String; any other type, or a missing melhor_nivel map, leaves level as
        // "".
        String level = levelValue instanceof String ? (String) levelValue : null;
        if (level == null) {
            level = "";
        }

        value = parameters.get("melhor_nivel");
        Map levelMonthMap = value instanceof Map ? (Map) value : null;
        Integer month;
        String levelMonth;
        // Unlike the rounds, the month has no prefix, so a missing or unreadable mes leaves
        // levelMonth completely empty.
        if (levelMonthMap != null && (month = SafeIntReader.getInteger(levelMonthMap, "mes")) != null) {
            levelMonth = NumberFormatKt2.formatMonth(month);
        } else {
            levelMonth = "";
        }

        // The arguments follow the card's constructor order: the two names, the two totals, then
        // the best score, valuation and level, each paired with its round or month.
        return new SuperCardItem.MyHighlights2022(
                teamName,
                playerName,
                totalPoints,
                teamValue,
                bestScore,
                bestScoreRound,
                bestValuation,
                bestValuationRound,
                level,
                levelMonth
        );
    }
}
