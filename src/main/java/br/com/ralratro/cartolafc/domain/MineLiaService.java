package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

public interface MineLiaService
    extends Bus.Bind
{


    /**
     * Ends with MineLiaEmptyEvent when myTeamVO or its TeamVO is null.
     */
    void recoverLastTeam(MyTeamVO myTeamVO, int origin);

}
