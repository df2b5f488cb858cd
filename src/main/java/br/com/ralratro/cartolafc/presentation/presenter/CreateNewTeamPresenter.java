/*
 * Contract for the new-team screen's presenter: it takes bus binding and error handling from its
 * parents and adds view attachment, loading clubs, saving a team, updating sponsorship against a
 * clubs spinner and validating the edited fields.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatSpinner;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.SponsorshipVO;
import br.com.ralratro.cartolafc.model.entities.TeamEditionVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.NewTeamView;

public interface CreateNewTeamPresenter
    extends
        BusImpl.Bind,
        ErrorPresenter {

    void attachView(@NonNull NewTeamView view);

    void recoverClubs();

    void saveTeam(TeamVO teamVO);

    void updateSponsorship(SponsorshipVO sponsorshipVO, AppCompatSpinner clubsSpinner);

    void validateFields(TeamEditionVO teamEdit);

}
