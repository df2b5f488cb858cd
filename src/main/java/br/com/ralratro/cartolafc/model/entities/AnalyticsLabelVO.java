/*
 * Holds string constants for analytics labels, grouped as league kinds, generic and unauthorized
 * labels, dialog choices and search targets.
 */
package br.com.ralratro.cartolafc.model.entities;

public class AnalyticsLabelVO {
	public static final String LABEL_CLASSIC_LEAGUE = "classica";
	public static final String LABEL_MODERATE_LEAGUE = "moderada";
	public static final String LABEL_PUBLIC_LEAGUE = "aberta";
	public static final String LABEL_PRIVATE_LEAGUE = "fechada";
	/**
	 * Has the same value as AnalyticsActionVO.SORT_BY_PATRIMONY, so a bare "patrimonio" string
	 * cannot tell this label from that action.
	 */
	public static final String LABEL_PATRIMONY_LEAGUE = "patrimonio";
	public static final String LABEL_NATIONAL_LEAGUE = "nacional";
	public static final String LABEL_FAVORITE_TEAM_LEAGUE = "time do coracao";

	public static final String LABEL_GENERIC = "generico";
	public static final String LABEL_UNAUTHORIZED = "não autorizado";

	public static final String LABEL_CANCEL = "cancelar";
	public static final String LABEL_CONFIRM = "confirmar";
	public static final String LABEL_EXCLUDE = "excluir";
	public static final String LABEL_LEAVE_LEAGUE = "deixar liga";

	public static final String LABEL_SEARCH_FRIENDS = "amigos";
	public static final String LABEL_SEARCH_LEAGUE = "liga";

	/**
	 * Marker annotation with no members; with default class retention it does no checking at
	 * runtime.
	 */
	public @interface Label {
	}
}
