/*
 * Drives the team-creation form: it prepares the view on attach, passes user actions to the
 * create-team service and reacts to results that arrive as bus events on the main thread. Loading
 * is chained: recoverClubs leads to a clubs event, whose handler asks for sponsorships, and the
 * sponsorship handler fills the form and shows it. saveTeam stores the team so the success handler
 * can pass it on, and chooses edit or create by whether the team is simplified. Handlers receive
 * events only between register and unregister, which also switch the service's own registration on
 * and off.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatSpinner;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.domain.CreateNewTeamService;
import br.com.ralratro.cartolafc.domain.CreateNewTeamServiceImpl;
import br.com.ralratro.cartolafc.domain.LoginService;
import br.com.ralratro.cartolafc.domain.LoginServiceImpl;
import br.com.ralratro.cartolafc.domain.MarketStatusService;
import br.com.ralratro.cartolafc.domain.MarketStatusServiceImpl;
import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;
import br.com.ralratro.cartolafc.model.entities.SponsorshipVO;
import br.com.ralratro.cartolafc.model.entities.TeamEditionVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.ConnectionErrorEvent;
import br.com.ralratro.cartolafc.model.event.CreatedTeamEvent;
import br.com.ralratro.cartolafc.model.event.GenericErrorEvent;
import br.com.ralratro.cartolafc.model.event.HttpConflictEvent;
import br.com.ralratro.cartolafc.model.event.HttpErrorEvent;
import br.com.ralratro.cartolafc.model.event.InvalidFieldsCreateTeamEvent;
import br.com.ralratro.cartolafc.model.event.RecoverAllClubsEvent;
import br.com.ralratro.cartolafc.model.event.RecoverAllSponsorEvent;
import br.com.ralratro.cartolafc.model.event.RequiredUpgradeEvent;
import br.com.ralratro.cartolafc.model.event.UnauthorizedErrorEvent;
import br.com.ralratro.cartolafc.model.event.UpdateArmSponsorshipEvent;
import br.com.ralratro.cartolafc.model.event.UpdateChestSponsorshipEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.NewTeamView;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class CreateNewTeamPresenterImpl extends BasePresenterImpl implements CreateNewTeamPresenter {

    /**
     * Set by attachView and used by every handler, so attachView must run before any event arrives
     * or the handlers throw NullPointerException.
     */
    private NewTeamView newTeamView;

    @Bean(CreateNewTeamServiceImpl.class)
    CreateNewTeamService createNewTeamService;

    @Bean(LoginServiceImpl.class)
    LoginService loginService;

    @Bean(MarketStatusServiceImpl.class)
    MarketStatusService marketStatusService;

    /**
     * Team from the last saveTeam call. onLoadResponseMessage gets only a message and still needs
     * the team for the redirect.
     */
    private TeamVO teamVO;

    /**
     * Keeps the view, sets up toolbar, text watchers and fonts on it, then reports the screen path
     * to tracking.
     */
    @Override
    public void attachView(@NonNull NewTeamView newTeamView) {
        this.newTeamView = newTeamView;
        this.newTeamView.setTitleToolbar();
        this.newTeamView.addTextWatcherPlayerName();
        this.newTeamView.addTextWatcherTeamName();
        this.newTeamView.changeTypeFace();
        trackingService.sendScreen("#/bem-vindo/criar-time/cadastro/");
    }

    /**
     * Subscribes this presenter and lets the service register as well. Pair each call with
     * unregister so no handler runs against a view that is gone.
     */
    @Override
    public void register() {
        bus.getService().register(this);
        createNewTeamService.register();
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
        createNewTeamService.unregister();
    }

    @Override
    public void recoverClubs() {
        createNewTeamService.recoverClubs();
    }

    /**
     * Clears old errors first, so only those reported by the next InvalidFieldsCreateTeamEvent
     * stay visible.
     */
    @Override
    public void validateFields(TeamEditionVO teamEditionVO) {
        newTeamView.clearErrors();
        createNewTeamService.validateFields(teamEditionVO);
    }

    /**
     * Keeps the arm and chest spinners from showing the same sponsor. If the other spinner holds
     * the same editorial id, it goes back to position 0, the placeholder from addEmptySponsor.
     * Example: picking id 7 while the other spinner shows 7 resets the other to the default entry.
     * With both on the placeholder (id 0), it just selects 0 again.
     */
    @Override
    public void updateSponsorship(SponsorshipVO selectedSponsorship, AppCompatSpinner otherSpinner) {
        SponsorshipVO otherSponsorship = (SponsorshipVO) otherSpinner.getSelectedItem();

        if (selectedSponsorship.getEditorialId() == otherSponsorship.getEditorialId()) {
            otherSpinner.setSelection(0);
        }
    }

    /**
     * The subclass runs this on the UI thread. The team is stored for the success redirect, the
     * save dialog is shown, and a simplified team is edited while any other is created. hideDialog
     * is later called by the success, conflict, connection, generic, HTTP and unauthorized
     * handlers.
     */
    @Override
    @UiThread
    public void saveTeam(final TeamVO teamVO) {
        this.teamVO = teamVO;
        newTeamView.showDialogCreateTeam();

        if (teamVO.isSimplified()) {
            createNewTeamService.editTeam(teamVO);
        } else {
            createNewTeamService.createTeam(teamVO);
        }
    }

    /**
     * First loading step. The placeholder club goes in at index 0 before the view gets the list.
     * Sponsorships are requested only now, so the two lists always arrive in this order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRecoverAllClubsEvent(RecoverAllClubsEvent recoverAllClubsEvent) {
        addEmptyClub(recoverAllClubsEvent.getClubVOList());
        newTeamView.insertAllClubs(recoverAllClubsEvent.getClubVOList());
        createNewTeamService.recoverSponsorships();
    }

    /**
     * Last loading step. The same sponsorship list object, with its placeholder at index 0, feeds
     * both the arm and chest spinners. Fields are filled only once the spinners have items, and
     * then the progress gives way to the content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRecoverAllSponsorEvent(RecoverAllSponsorEvent recoverAllSponsorEvent) {
        addEmptySponsor(recoverAllSponsorEvent.getSponsorships().getSponsorshipVOList());
        newTeamView.insertAllArmSponsorship(recoverAllSponsorEvent.getSponsorships().getSponsorshipVOList());
        newTeamView.insertAllChestSponsorship(recoverAllSponsorEvent.getSponsorships().getSponsorshipVOList());

        newTeamView.fillFields();

        newTeamView.hideProgress();
        newTeamView.showContentTeam();
    }

    /**
     * Sets an error on each field that came back with a non-empty message. A null or empty message
     * leaves the field as validateFields cleared it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadInvalidFieldsCreateTeamEvent(InvalidFieldsCreateTeamEvent invalidFieldsCreateTeamEvent) {

        if (invalidFieldsCreateTeamEvent.getErrorPlayerName() != null && !invalidFieldsCreateTeamEvent.getErrorPlayerName().isEmpty()) {
            newTeamView.setErrorPlayerName(invalidFieldsCreateTeamEvent.getErrorPlayerName());
        }

        if (invalidFieldsCreateTeamEvent.getErrorTeamName() != null && !invalidFieldsCreateTeamEvent.getErrorTeamName().isEmpty()) {
            newTeamView.setErrorTeamName(invalidFieldsCreateTeamEvent.getErrorTeamName());
        }

        if (invalidFieldsCreateTeamEvent.getErrorFavoriteTeam() != null && !invalidFieldsCreateTeamEvent.getErrorFavoriteTeam().isEmpty()) {
            newTeamView.setErrorFavoriteTeam(invalidFieldsCreateTeamEvent.getErrorFavoriteTeam());
        }

        if (invalidFieldsCreateTeamEvent.getErrorArmSponsorship() != null && !invalidFieldsCreateTeamEvent.getErrorArmSponsorship().isEmpty()) {
            newTeamView.setErrorArmSponsorship(invalidFieldsCreateTeamEvent.getErrorArmSponsorship());
        }

        if (invalidFieldsCreateTeamEvent.getErrorChestSponsorship() != null && !invalidFieldsCreateTeamEvent.getErrorChestSponsorship().isEmpty()) {
            newTeamView.setErrorChestSponsorship(invalidFieldsCreateTeamEvent.getErrorChestSponsorship());
        }
    }

    /**
     * Success. The response body is not read: the redirect uses the team stored by saveTeam, which
     * is null if no save came first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadResponseMessage(@NonNull ResponseMessageVO responseMessageVO) {
        newTeamView.hideDialog();
        newTeamView.redirectToTeamCreated(teamVO);
    }

    /**
     * Hands the created team and both chosen sponsorships from the event to the regulation dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadCreatedTeamEvent(CreatedTeamEvent createdTeamEvent) {
        newTeamView.showRegulationDialog(createdTeamEvent.getTeamVO(), createdTeamEvent.getArmSponsorship(), createdTeamEvent.getChestSponsorship());
    }

    /**
     * Replaces the chest spinner items with the list carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUpdateChestSponsorshipEvent(UpdateChestSponsorshipEvent updateChestSponsorshipEvent) {
        newTeamView.updateChestSponsorship(updateChestSponsorshipEvent.getSponsorshipListUpdated());
    }

    /**
     * Replaces the arm spinner items with the list carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUpdateArmSponsorshipEvent(UpdateArmSponsorshipEvent updateArmSponsorshipEvent) {
        newTeamView.updateArmSponsorship(updateArmSponsorshipEvent.getSponsorshipListUpdated());
    }

    /**
     * Connection, generic and HTTP failures take the same path: close the dialog, show the message
     * on the error screen and hide the form.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadNetworkErrorEvent(ConnectionErrorEvent connectionErrorEvent) {
        newTeamView.hideDialog();
        newTeamView.showErrorScreen(connectionErrorEvent.getMessage());
        newTeamView.hideContentTeam();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadGenericErrorEvent(GenericErrorEvent genericErrorEvent) {
        newTeamView.hideDialog();
        newTeamView.showErrorScreen(genericErrorEvent.getMessage());
        newTeamView.hideContentTeam();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadHttpErrorEvent(HttpErrorEvent httpErrorEvent) {
        newTeamView.hideDialog();
        newTeamView.showErrorScreen(httpErrorEvent.getMessage());
        newTeamView.hideContentTeam();
    }

    /**
     * The session is logged out through the view's activity before the message is shown. Unlike
     * the other errors, the form stays visible.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUnauthorizedErrorEvent(UnauthorizedErrorEvent unauthorizedErrorEvent) {
        newTeamView.hideDialog();
        loginService.performLogout(newTeamView.getActivity());
        newTeamView.showUnauthorizedException(unauthorizedErrorEvent.getMessage());
    }

    /**
     * Hides the loading progress, not the save dialog, before the upgrade screen is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRequiredUpgradeEvent(RequiredUpgradeEvent requiredUpgradeEvent) {
        newTeamView.hideProgress();
        newTeamView.showRequiredUpgradeScreen(requiredUpgradeEvent.getMessage());
    }

    /**
     * A conflict is read as a team name already in use. The error goes on that field and focus
     * moves there so the user can change the name.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadConflictEvent(HttpConflictEvent event) {
        newTeamView.hideDialog();
        newTeamView.setErrorTeamName(R.string.activity_create_new_team_conflict_error_team_name);
        newTeamView.requestFocusTeamName();
    }

    /**
     * Placeholder sponsor with editorial id 0 and opt-in off, put at index 0, the index
     * updateSponsorship resets to. The list is changed in place, so the event's own list gains
     * this entry.
     */
    private void addEmptySponsor(List<SponsorshipVO> sponsorshipVOList) {
        SponsorshipVO sponsorshipVO = new SponsorshipVO();
        sponsorshipVO.setEditorialId(0);
        sponsorshipVO.setOptIn(false);
        sponsorshipVO.setSponsorName(ElravexApplication_.getInstance().getString(R.string.activity_create_new_team_sponsorship_default_message));
        sponsorshipVOList.add(0, sponsorshipVO);
    }

    /**
     * Placeholder club with id 0 put at index 0, changing the event's list in place.
     */
    private void addEmptyClub(List<ClubVO> clubVOList) {
        ClubVO clubVO = new ClubVO(0, ElravexApplication_.getInstance().getString(R.string.activity_create_new_team_club_default_message));
        clubVOList.add(0, clubVO);
    }
}
