/*
 * Lists the ranking views for a league. Each one pairs a string resource for its title with two
 * strings, a type and an order. The two strings can differ: for example ROUND_SCORED has type
 * round_scored but orders by campeonato.
 */
package br.com.ralratro.cartolafc.model.entities;

import br.com.ralratro.cartolafc.R;

public enum RankingLeagueVO {
    CHAMPIONSHIP(R.string.activity_classic_league_text_view_raking_championship, "campeonato", "campeonato"),
    TURN(R.string.activity_classic_league_text_view_raking_turn, "turno", "turno"),
    MONTH(R.string.activity_classic_league_text_view_raking_month, "mes", "mes"),
    ROUND(R.string.activity_classic_league_text_view_raking_round, "rodada", "rodada"),
    PATRIMONY(R.string.activity_classic_league_text_view_raking_patrimony, "patrimonio", "patrimonio"),
    ROUND_SCORED(R.string.activity_classic_league_text_view_raking_round_scored, "round_scored", "campeonato"),
    MONTH_SCORED(R.string.activity_classic_league_text_view_raking_month_scored, "month_scored", "month_scored"),
    TOTAL_SCORED(R.string.activity_classic_league_text_view_raking_total_scored, "total_scored", "campeonato"),
    /**
     * CAPTAIN has the same type and order as TOTAL_SCORED. Only its title resource and its
     * constant differ.
     */
    CAPTAIN(R.string.activity_sponsored_league_text_view_raking_captain, "total_scored", "campeonato");

    RankingLeagueVO(int title, String type, String order) {
        this.title = title;
        this.type = type;
        this.order = order;
    }

    /**
     * Package-private and not final, so code in this package can read or change the strings
     * without going through the getters.
     */
    String type;
    String order;
    private int title;

    public int getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getOrder() {
        return order;
    }
}
