/*
 * Holds four Double values read from the JSON keys "capitao", "patrimonio", "turno" and "mes";
 * each stays null when its key is missing.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Keys that match no field are skipped. Serializable lets a TeamVO holding this object be
 * Java-serialized along with it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VariationVO implements Serializable {
	
	@JsonProperty("capitao")
	private Double captain;

	@JsonProperty("patrimonio")
	private Double patrimony;

	@JsonProperty("turno")
	private Double turn;

	@JsonProperty("mes")
	private Double month;

	public Double getCaptain() {
		return captain;
	}
	public Double getMonth() {
		return month;
	}

	public Double getPatrimony() {
		return patrimony;
	}

	public Double getTurn() {
		return turn;
	}

	public void setCaptain(Double captain) {
		this.captain = captain;
	}

	public void setMonth(Double month) {
		this.month = month;
	}

	public void setPatrimony(Double patrimony) {
		this.patrimony = patrimony;
	}

	public void setTurn(Double turn) {
		this.turn = turn;
	}
}
