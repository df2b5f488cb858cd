/*
 * Groups the league highlight teams that the API sends under five keys, each bound by Jackson to
 * one TeamVO field; unknown keys are ignored, and any key that is absent leaves its field null.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HighlightsVO implements Serializable {

	/**
	 * A fixed serial id keeps Java serialization compatible across builds as long as the field
	 * layout stays compatible.
	 */
	private static final long serialVersionUID = -88014817154599518L;
	
	@JsonProperty("rodada")
	private TeamVO highestScorer;
	
	@JsonProperty("patrimonio")
	private TeamVO moreRich;
	
	@JsonProperty("mes")
	private TeamVO monthLeader;
	
	@JsonProperty("lanterninha")
	private TeamVO lastPlayer;
	
	/**
	 * Unlike the other four keys, this one is an English word in the JSON.
	 */
	@JsonProperty("turn")
	private TeamVO turnLeader;

	public TeamVO getHighestScorer() {
		return highestScorer;
	}

	public TeamVO getLastPlayer() {
		return lastPlayer;
	}

	public TeamVO getMonthLeader() {
		return monthLeader;
	}

	public TeamVO getMoreRich() {
		return moreRich;
	}

	public TeamVO getTurnLeader() {
		return turnLeader;
	}

	public void setHighestScorer(TeamVO highestScorer) {
		this.highestScorer = highestScorer;
	}

	public void setLastPlayer(TeamVO lastPlayer) {
		this.lastPlayer = lastPlayer;
	}

	public void setMonthLeader(TeamVO monthLeader) {
		this.monthLeader = monthLeader;
	}

	public void setMoreRich(TeamVO moreRich) {
		this.moreRich = moreRich;
	}

	public void setTurnLeader(TeamVO turnLeader) {
		this.turnLeader = turnLeader;
	}
}
