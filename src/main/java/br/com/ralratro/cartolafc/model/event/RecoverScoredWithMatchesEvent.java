/*
 * Pairs a scored result with an origin int, both set once by the sole constructor and returned
 * unchanged by the getters.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.ScoredVO;

public class RecoverScoredWithMatchesEvent {

    private ScoredVO scoredVO;
    private int origin;

    public RecoverScoredWithMatchesEvent(final ScoredVO scoredVO, final int origin) {
        this.scoredVO = scoredVO;
        this.origin = origin;
    }

    public ScoredVO getScoredVO() {
        return scoredVO;
    }

    public int getOrigin() {
        return origin;
    }
}
