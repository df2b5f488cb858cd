/*
 * Holds the list of matches together with the clubs they reference, as read from the "partidas"
 * and "clubes" keys. Unknown keys are skipped.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MatchesVO implements Serializable {

	private static final long serialVersionUID = 6990121647316363938L;

	@JsonProperty("partidas")
	private List<MatchVO> matches;
	@JsonProperty("clubes")
	private ClubsVO clubsVO;

	/**
	 * Leaves clubsVO null until setClubsVO is called.
	 */
	public MatchesVO(List<MatchVO> matches) {
		this.matches = matches;
	}

	/**
	 * Wraps the plain club list in a new ClubsVO, so getClubsVO() returns that wrapper rather than
	 * the list passed in.
	 */
	public MatchesVO(List<MatchVO> matches, List<ClubVO> clubs) {
		this.matches = matches;
		this.clubsVO = new ClubsVO(clubs);
	}

	public MatchesVO() {
	}

	public ClubsVO getClubsVO() {
		return clubsVO;
	}

	public List<MatchVO> getMatches() {
		return matches;
	}

	public void setClubsVO(ClubsVO clubsVO) {
		this.clubsVO = clubsVO;
	}

	public void setMatches(List<MatchVO> matches) {
		this.matches = matches;
	}
}
