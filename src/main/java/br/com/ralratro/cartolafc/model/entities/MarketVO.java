/*
 * Carries a market snapshot that Jackson builds from a JSON object: the athlete list plus the
 * clubs, statuses and positions the athletes refer to. Unknown keys are skipped. statusListVO and
 * positionsVO have no setters, so after construction they change only when Jackson writes the
 * annotated fields or through the four-argument constructor.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketVO implements Serializable {

	private static final long serialVersionUID = 1782581670165274666L;

	@JsonProperty("atletas")
	private List<AthleteVO> athletesList;
	@JsonProperty("clubes")
	private ClubsVO clubsVO;
	@JsonProperty("status")
	private StatusListVO statusListVO;
	@JsonProperty("posicoes")
	private PositionsVO positionsVO;

	/**
	 * Sets only the athlete list; the other three parts stay null.
	 */
	public MarketVO(List<AthleteVO> athletesList) {
		this.athletesList = athletesList;
	}

	public MarketVO() {
	}

	public MarketVO(List<AthleteVO> athletesList, ClubsVO clubsVO,
			StatusListVO statusListVO, PositionsVO positionsVO) {
		this.athletesList = athletesList;
		this.clubsVO = clubsVO;
		this.statusListVO = statusListVO;
		this.positionsVO = positionsVO;
	}

	public List<AthleteVO> getAthletesList() {
		return athletesList;
	}

	public ClubsVO getClubsVO() {
		return clubsVO;
	}

	public PositionsVO getPositionsVO() {
		return positionsVO;
	}

	public StatusListVO getStatusListVO() {
		return statusListVO;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through
	 * getAthletesList().
	 */
	public void setAthletesList(List<AthleteVO> athletesList) {
		this.athletesList = athletesList;
	}

	public void setClubsVO(ClubsVO clubsVO) {
		this.clubsVO = clubsVO;
	}
}
