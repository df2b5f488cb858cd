package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.model.entities.TacticsVO;

/**
 * Evento com os dados de tatica
 */
public class TacticsListEvent {

    /**
     * Not set by the constructor. It stays null until setTacticCurrentVO is called.
     */
    private TacticVO tacticCurrentVO;
    private TacticsVO tacticsVO;
    private MyTeamVO myTeamVO;
    private boolean canShowModal;


    /**
     * Evento para gerenciamento de taticas
     *
     * @param tacticsVO  todas as taticas recuperadas do sistema
     * @param myTeamVO   time do usuario
     * @param canShowModal recebe true para mostrar modal e false para nao mostrar
     */
    public TacticsListEvent(TacticsVO tacticsVO, MyTeamVO myTeamVO, boolean canShowModal) {
        // Stores the tactics, team and modal flag. The current tactic is set separately.
        this.tacticsVO = tacticsVO;
        this.myTeamVO = myTeamVO;
        this.canShowModal = canShowModal;
    }

    public TacticsVO getTacticsVO() {
        return tacticsVO;
    }

    public MyTeamVO getMyTeamVO() {
        return myTeamVO;
    }

    public TacticVO getTacticCurrentVO() {
        return tacticCurrentVO;
    }

    public void setTacticCurrentVO(TacticVO tacticCurrentVO) {
        this.tacticCurrentVO = tacticCurrentVO;
    }

    /**
     * Named without an "is" prefix. The value comes only from the constructor.
     */
    public boolean canShowModal() {
        return canShowModal;
    }
}
