/*
 * Contract for the sell-players screen: attachView, registration on the bus, a sell request, and a
 * load of the section list for a tactic.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.SectionAthleteVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.SellPlayerView;

import java.util.List;

public interface SellPlayerPresenter extends Bus.Bind {

    void attachView(SellPlayerView view);

    /**
     * teamId, offset and state are forwarded unchanged to the team service.
     */
    void sellPlayer(List<SectionAthleteVO> sectionAthleteVOList, int teamId, int offset, int state);

    void recoverSectionList(TacticVO tacticVO);
}
