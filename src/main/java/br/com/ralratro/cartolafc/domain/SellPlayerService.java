/*
 * Declares one call that builds the athlete sections to sell for a tactic.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.model.entities.TacticVO;

public interface SellPlayerService {

    void recoverSectionList(TacticVO sectionDefault);

}
