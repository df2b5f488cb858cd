/*
 * Holds string constants used as analytics action values, covering search, navigation, classic and
 * knockout league actions, sort choices, logout and a full-stadium action. Callers get the literal
 * strings, so editing one changes the value every caller uses.
 */
package br.com.ralratro.cartolafc.model.entities;

public class AnalyticsActionVO {

	public static final String CLICK_TO_SEARCH = "clique no campo de busca";

	public static final String TABS = "abas";
	public static final String MENU = "menu";
	public static final String MATCHES_OF_ROUND = "jogos da rodada";
	public static final String TEAM_VISUALIZATION = "visualizacao do time";
	public static final String INVITE_TEAMS = "convidar a galera";
	public static final String CLICK_COMPARISON = "clique no confronto";

	public static final String CREATE_CLASSIC_LEAGUE = "criar liga classica";
	public static final String LEAVE_CLASSIC_LEAGUE = "deixar liga classica";
	public static final String EXCLUDE_CLASSIC_LEAGUE = "excluir liga classica";

	public static final String CREATE_KNOCKOUT_LEAGUE = "criar liga mata-mata";
	public static final String LEAVE_KNOCKOUT_LEAGUE = "deixar liga mata-mata";
	public static final String EXCLUDE_KNOCKOUT_LEAGUE = "excluir liga mata-mata";

	public static final String SORT_BY_ROUND = "rodada";
	public static final String SORT_BY_PATRIMONY = "patrimonio";
	public static final String SORT_BY_CHAMPIONSHIP = "campeonato";
	public static final String SORT_BY_MONTH = "mes";
	public static final String SORT_BY_TURN = "turno";
	public static final String LOGOUT = "deslogar";
	public static final String FULL_STADIUM = "estádio cheio";

	/**
	 * Nested marker annotation with no members and no declared retention, so it defaults to class
	 * retention and checks nothing at runtime.
	 */
	public @interface Action {}
}
