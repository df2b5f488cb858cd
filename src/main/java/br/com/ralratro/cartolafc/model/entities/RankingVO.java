/*
 * Holds a team's ranking numbers per period, read as Integer from the keys "rodada", "campeonato",
 * "turno", "mes", "capitao" and "patrimonio". It also carries orderType, partial and value, which
 * have no key annotation. Unknown keys are skipped, and absent keys leave the Integer fields null.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RankingVO implements Serializable{
	private static final long serialVersionUID = -1749035079167317502L;

	/**
	 * The first six constants equal the JSON keys of the fields below; the three *_SCORED values
	 * are not keys that this class reads.
	 */
	public static final String CHAMPIONSHIP = "campeonato";
	public static final String CAPTAIN = "capitao";
	public static final String MONTH = "mes";
	public static final String ROUND = "rodada";
	public static final String TURN = "turno";
	public static final String PATRIMONY = "patrimonio";
	public static final String MONTH_SCORED = "month_scored";
	public static final String ROUND_SCORED = "round_scored";
	public static final String TOTAL_SCORED = "total_scored";

	@JsonProperty("rodada")
	private Integer round;
	@JsonProperty("campeonato")
	private Integer championship;
	@JsonProperty("turno")
	private Integer turn;
	@JsonProperty("mes")
	private Integer month;
	@JsonProperty("capitao")
	private Integer captain;
	@JsonProperty("patrimonio")
	private Integer patrimony;
	/**
	 * Marked with the local Type annotation; the int is stored unchecked and is 0 by default.
	 */
	@Type
	private int orderType;
	/**
	 * Jackson binds it through getPartial and setPartial under "partial"; it is primitive, so it
	 * is 0 when absent.
	 */
	private int partial;
	/**
	 * Bound under "value"; null when absent.
	 */
	private Integer value;

	public Integer getCaptain() {
		return captain;
	}

	public Integer getChampionship() {
		return championship;
	}

	public Integer getMonth() {
		return month;
	}

	public int getOrderType() {
		return orderType;
	}

	public int getPartial() {
		return partial;
	}

	public Integer getPatrimony() {
		return patrimony;
	}

	public Integer getRound() {
		return round;
	}

	public Integer getTurn() {
		return turn;
	}

	public Integer getValue() {
		return value;
	}

	public void setCaptain(Integer captain) {
		this.captain = captain;
	}

	public void setChampionship(Integer championship) {
		this.championship = championship;
	}

	public void setMonth(Integer month) {
		this.month = month;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public void setPartial(int partial) {
		this.partial = partial;
	}

	public void setPatrimony(Integer patrimony) {
		this.patrimony = patrimony;
	}

	public void setRound(Integer round) {
		this.round = round;
	}

	public void setTurn(Integer turn) {
		this.turn = turn;
	}

	public void setValue(Integer value) {
		this.value = value;
	}

	/**
	 * Marker with no members and default retention; it enforces no range.
	 */
	public @interface Type {}
}
