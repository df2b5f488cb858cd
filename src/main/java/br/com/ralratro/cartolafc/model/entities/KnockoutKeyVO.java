/*
 * Describes one knockout matchup between two sides as read from the API. Jackson fills the club
 * ids, points, phase type and winner id. The @JsonIgnore fields are left for application code to
 * fill through setters: the full TeamVO objects, the per-side champion flags, the phase label and
 * the partial-content flag. Instances are grouped by round in KnockoutKeysVO.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KnockoutKeyVO implements Serializable {

	/**
	 * Ignored by Jackson; the getter and setter drop the is prefix, as isContentPartial() and
	 * setContentPartial().
	 */
	@JsonIgnore
	private boolean isContentPartial;

	/**
	 * Separate from the parsed phaseType and written only through setLeaguePhase.
	 */
	@JsonIgnore
	private String leaguePhase;

	@JsonProperty("liga_id")
	private int leagueId;

	@JsonProperty("time_visitante_id")
	private int visitingClubId;

	/**
	 * Boxed Double, so a missing or null score stays null rather than 0.0; callers must null-check
	 * before unboxing.
	 */
	@JsonProperty("time_visitante_pontuacao")
	private Double visitingTeamPoints;

	@JsonIgnore
	private boolean visitingChampion;

	@JsonProperty("time_mandante_id")
	private int houseClubId;

	@JsonProperty("time_mandante_pontuacao")
	private Double houseTeamPoints;

	/**
	 * Not parsed from JSON; false until setHouseChampion is called, independent of championId.
	 */
	@JsonIgnore
	private boolean houseChampion;

	@JsonProperty("tipo_fase")
	private String phaseType;

	/**
	 * Primitive int, so a missing or null winner id becomes 0.
	 */
	@JsonProperty("vencedor_id")
	private int championId;

	/**
	 * Not parsed; null until setHouseTeam is called.
	 */
	@JsonIgnore
	private TeamVO houseTeam;

	@JsonIgnore
	private TeamVO visitingTeam;

	public int getChampionId() {
		return championId;
	}

	public int getHouseClubId() {
		return houseClubId;
	}

	public TeamVO getHouseTeam() {
		return houseTeam;
	}

	public Double getHouseTeamPoints() {
		return houseTeamPoints;
	}

	public int getLeagueId() {
		return leagueId;
	}

	public String getLeaguePhase() {
		return leaguePhase;
	}

	public String getPhaseType() {
		return phaseType;
	}

	public int getVisitingClubId() {
		return visitingClubId;
	}

	public TeamVO getVisitingTeam() {
		return visitingTeam;
	}

	public Double getVisitingTeamPoints() {
		return visitingTeamPoints;
	}

	public boolean isContentPartial() {
		return isContentPartial;
	}

	public boolean isHouseChampion() {
		return houseChampion;
	}

	public boolean isVisitingChampion() {
		return visitingChampion;
	}

	public void setChampionId(int championId) {
		this.championId = championId;
	}

	public void setContentPartial(boolean isContentPartial) {
		this.isContentPartial = isContentPartial;
	}

	public void setHouseChampion(boolean houseChampion) {
		this.houseChampion = houseChampion;
	}

	public void setHouseClubId(int houseClubId) {
		this.houseClubId = houseClubId;
	}

	public void setHouseTeam(TeamVO houseTeam) {
		this.houseTeam = houseTeam;
	}

	public void setHouseTeamPoints(Double houseTeamPoints) {
		this.houseTeamPoints = houseTeamPoints;
	}

	public void setLeagueId(int leagueId) {
		this.leagueId = leagueId;
	}

	public void setLeaguePhase(String leaguePhase) {
		this.leaguePhase = leaguePhase;
	}

	public void setPhaseType(String phaseType) {
		this.phaseType = phaseType;
	}

	public void setVisitingChampion(boolean visitingChampion) {
		this.visitingChampion = visitingChampion;
	}

	public void setVisitingClubId(int visitingClubId) {
		this.visitingClubId = visitingClubId;
	}

	public void setVisitingTeam(TeamVO visitingTeam) {
		this.visitingTeam = visitingTeam;
	}

	public void setVisitingTeamPoints(Double visitingTeamPoints) {
		this.visitingTeamPoints = visitingTeamPoints;
	}

}
