/*
 * Delivers a list of rounds with an integer origin tag; both are set only in the constructor and
 * read through getters.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.RoundVO;

import java.util.List;

public class RecoveredRounds {
	
	private List<RoundVO> roundList;
    private int origin;

    public RecoveredRounds(List<RoundVO> roundList, int origin){
		this.roundList = roundList;
        this.origin = origin;
    }

    public int getOrigin() {
        return origin;
    }

    public List<RoundVO> getRoundList() {
		return roundList;
	}
}
