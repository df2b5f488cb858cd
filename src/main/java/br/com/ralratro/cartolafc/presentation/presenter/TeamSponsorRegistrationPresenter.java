/*
 * Declares a presenter that attaches a TeamSponsorRegistrationView, loads sponsors, updates them
 * for a sponsor id and a page, and creates or updates a TeamVO.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.TeamSponsorRegistrationView;

public interface TeamSponsorRegistrationPresenter extends Bus.Bind {

    void attachView(TeamSponsorRegistrationView view);

    void recoverSponsors();

    void updateSponsors(int sponsorId, int page);

    void createTeam(TeamVO teamVO);

    void updateTeam(TeamVO teamVO);
}
