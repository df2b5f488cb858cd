/*
 * Represents one match as Jackson reads it from a JSON object with Portuguese keys. It carries the
 * ids and table positions of both clubs, the date, venue, scores, recent-results arrays and
 * broadcast details. hourFormat and dateFormat have no key annotation and are filled through their
 * setters; Jackson binds them only under the keys "hourFormat" and "dateFormat". Unknown keys are
 * skipped.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MatchVO implements Serializable {
	/**
	 * Fixed so that Java serialization keeps matching across field changes.
	 */
	private static final long serialVersionUID = -1385131134815037222L;

	@JsonProperty("partida_id")
	private int matchId;
	@JsonProperty("campeonato_id")
	private int championshipIdentifier;
	@JsonProperty("clube_casa_posicao")
	private int houseClubPosition;
	@JsonProperty("clube_visitante_posicao")
	private int visitingClubPosition;
	@JsonProperty("clube_casa_id")
	private int houseClubId;
	@JsonProperty("clube_visitante_id")
	private int visitingClubId;
	@JsonProperty("partida_data")
	private String dateMatch;
	@JsonProperty("local")
	private String localMatch;
	/**
	 * Primitive, so a missing "valida" key reads as false.
	 */
	@JsonProperty("valida")
	private boolean valid;
	/**
	 * Stored as given, not copied, and the getter returns that same array, so a caller's change to
	 * it shows in this object.
	 */
	@JsonProperty("aproveitamento_mandante")
	private String[] principalResults;
	@JsonProperty("aproveitamento_visitante")
	private String[] visitingResults;
	/**
	 * Integer rather than int, so an absent or null score stays null and is told apart from a
	 * score of 0.
	 */
	@JsonProperty("placar_oficial_mandante")
	private Integer houseScore;
	@JsonProperty("placar_oficial_visitante")
	private Integer visitingScore;
	/**
	 * Bound to "status_transmissao_tr", not to a key named "status".
	 */
	@JsonProperty("status_transmissao_tr")
	private String status;
	private String hourFormat;
	private String dateFormat;
	@JsonProperty("transmissao")
	private TransmissionVO transmissionVO;

	/**
	 * Sets only the two club ids; every other field keeps its default of 0, false or null.
	 */
	public MatchVO(int houseClubId, int visitingClubId) {
		this.houseClubId = houseClubId;
		this.visitingClubId = visitingClubId;
	}

	public MatchVO() {
	}

	/**
	 * The ints come in the order matchId, championshipIdentifier, houseClubId, houseClubPosition,
	 * visitingClubId, visitingClubPosition. Swapping two of them still compiles, so check the
	 * order at each call site. hourFormat, dateFormat and status are not set here and stay null.
	 */
	public MatchVO(int matchId, int championshipIdentifier,
			int houseClubId, int houseClubPosition, int visitingClubId,
			int visitingClubPosition, String dateMatch, String localMatch,
			boolean valid, String[] principalResults, String[] visitingResults,
			Integer houseScore, Integer visitingScore, TransmissionVO transmissionVO) {
		this.matchId                = matchId;
		this.championshipIdentifier = championshipIdentifier;
		this.houseClubId            = houseClubId;
		this.houseClubPosition      = houseClubPosition;
		this.visitingClubId         = visitingClubId;
		this.visitingClubPosition   = visitingClubPosition;
		this.dateMatch              = dateMatch;
		this.localMatch             = localMatch;
		this.valid                  = valid;
		this.principalResults       = principalResults;
		this.visitingResults        = visitingResults;
		this.houseScore             = houseScore;
		this.visitingScore          = visitingScore;
		this.transmissionVO         = transmissionVO;
	}

	public int getChampionshipIdentifier() {
		return championshipIdentifier;
	}

	public String getDateFormat() {
		return dateFormat;
	}
	
	public String getDateMatch() {
		return dateMatch;
	}
	
	public String getHourFormat() {
		return hourFormat;
	}

	public int getHouseClubId() {
		return houseClubId;
	}
	
	public int getHouseClubPosition() {
		return houseClubPosition;
	}

	public Integer getHouseScore() {
		return houseScore;
	}
	
	public String getLocalMatch() {
		return localMatch;
	}
	
	public int getMatchId() {
		return matchId;
	}
	public String[] getPrincipalResults() {
		return principalResults;
	}

	public String getStatus() {
		return status;
	}

	public TransmissionVO getTransmissionVO() {
		return transmissionVO;
	}

	public int getVisitingClubId() {
		return visitingClubId;
	}

	public int getVisitingClubPosition() {
		return visitingClubPosition;
	}

	public String[] getVisitingResults() {
		return visitingResults;
	}

	public Integer getVisitingScore() {
		return visitingScore;
	}

	public boolean isValid() {
		return valid;
	}

	public void setChampionshipIdentifier(int championshipIdentifier) {
		this.championshipIdentifier = championshipIdentifier;
	}
	
	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	public void setDateMatch(String dateMatch) {
		this.dateMatch = dateMatch;
	}

	public void setHourFormat(String hourFormat) {
		this.hourFormat = hourFormat;
	}
	
	public void setHouseClubId(int houseClubId) {
		this.houseClubId = houseClubId;
	}
	
	public void setHouseClubPosition(int houseClubPosition) {
		this.houseClubPosition = houseClubPosition;
	}

	public void setHouseScore(Integer houseScore) {
		this.houseScore = houseScore;
	}

	public void setLocalMatch(String localMatch) {
		this.localMatch = localMatch;
	}

	public void setMatchId(int matchId) {
		this.matchId = matchId;
	}

	public void setPrincipalResults(String[] principalResults) {
		this.principalResults = principalResults;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}

	public void setTransmissionVO(TransmissionVO transmissionVO) {
		this.transmissionVO = transmissionVO;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}
	public void setVisitingClubId(int visitingClubId) {
		this.visitingClubId = visitingClubId;
	}
	
	public void setVisitingClubPosition(int visitingClubPosition) {
		this.visitingClubPosition = visitingClubPosition;
	}

	public void setVisitingResults(String[] visitingResults) {
		this.visitingResults = visitingResults;
	}

	public void setVisitingScore(Integer visitingScore) {
		this.visitingScore = visitingScore;
	}
}
