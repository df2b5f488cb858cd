/*
 * Holds analytics dimension keys and their values, grouped by the section comments: a PRO key with
 * PRO and FREE values, a CADUN value, five market-state values and three user key names.
 */
package br.com.ralratro.cartolafc.model.entities;

public class AnalyticsDimensionVO {

	/** PRO */
	public static final String PRO_ID = "tipo_cartoleiro";
	public static final String PRO = "pro";
	public static final String FREE = "free";

	/** CADUN */
	public static final String CADUN = "cadun";

	/** MARKET */
	public static final String MARKET_OPEN = "mercado aberto";
	public static final String MARKET_CLOSED = "mercado fechado";
	public static final String MARKET_UNDER_MAINTENANCE = "mercado em manutenção";
	public static final String MARKET_IN_UPDATE = "mercado em atualização";
	public static final String MARKET_END_GAME = "fim de temporada";

	/** USER */
	public static final String GLOBO_ID = "user_id";
	public static final String USER_PROVIDER = "user_provider";
	/**
	 * Unlike the other key strings this one is camel-case, and code that matches on it needs the
	 * exact spelling.
	 */
	public static final String MARKET_ID = "marketId";

	/**
	 * Marker annotations only. They check nothing at runtime.
	 */
	public @interface Key {}

	public @interface Value {}

}
