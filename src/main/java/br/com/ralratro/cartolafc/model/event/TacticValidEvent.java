package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;

import java.util.List;

/**
 * Evento que indica que ha uma
 * escalacao valida.
 * Sendo assim nenhum atleta ira precisar de uma venda forçada.
 *
 */
public class TacticValidEvent {

    /**
     * Both fields are final; the list reference is kept as given.
     */
    private final TacticVO tacticVO;
    private final List<AthleteVO> athleteVOList;

    /**
     * Stores the valid tactic together with the athletes that fit it.
     */
    public TacticValidEvent(final TacticVO tacticVO, final List<AthleteVO> athleteVOList) {
        this.tacticVO = tacticVO;
        this.athleteVOList = athleteVOList;
    }

    public TacticVO getTacticVO() {
        return tacticVO;
    }

    public List<AthleteVO> getAthleteVOList() {
        return athleteVOList;
    }
}
