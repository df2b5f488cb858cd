/*
 * Holds string constants naming analytics categories; MATCHES_OF_ROUND has the same value as the
 * action constant of that name in AnalyticsActionVO.
 */
package br.com.ralratro.cartolafc.model.entities;

public class AnalyticsCategoryVO {
	public static final String SEARCH = "busca";
	public static final String NAVIGATION = "navegacao";
	public static final String LEAGUES = "ligas";
	public static final String TOUCHPOINT_PRO = "touchpoint pro";
	public static final String ALERTS = "alertas";
	public static final String COMPETITIONS = "competicoes";
	public static final String MATCHES_OF_ROUND = "jogos da rodada";

	public @interface Category {}
}
