/*
 * Delivers a list of tactics, optionally with match data and score data. The three constructors
 * take progressively fewer arguments, and whatever is omitted stays null.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;

import java.util.List;

public class RecoveredTacticsEvent {
	
	private List<TacticVO> tacticVOList;
	private MatchesVO matchesVO;
	private ScoredVO scoredVO;
	
	/**
	 * Score data comes before match data in the arguments, the reverse of the field order.
	 */
	public RecoveredTacticsEvent(List<TacticVO> tacticVOList, ScoredVO scoredVO, MatchesVO matchesVO){
		this.tacticVOList = tacticVOList;
		this.scoredVO = scoredVO;
		this.matchesVO = matchesVO;
	}
	
	public RecoveredTacticsEvent(List<TacticVO> tacticVOList, MatchesVO matchesVO) {
		this.tacticVOList = tacticVOList;
		this.matchesVO = matchesVO;
	}
	
	/**
	 * Leaves both matchesVO and scoredVO null.
	 */
	public RecoveredTacticsEvent(List<TacticVO> tacticVOList) {
		this.tacticVOList = tacticVOList;
	}

	public List<TacticVO> getTacticVOList() {
		return tacticVOList;
	}

	public MatchesVO getMatchesVO() {
		return matchesVO;
	}

	public ScoredVO getScoredVO() {
		return scoredVO;
	}

}
