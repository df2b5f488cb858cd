/*
 * Presents the NewLordeTia form for creating or editing a league through LeagueService. Each
 * request opens a dialog on the view and carries its own origin number. Each reply arrives on the
 * main thread as a bus event and closes the dialog. A create or update reply then opens the league
 * by slug, and a name check goes on only when it came from checkNameExistenceAndConclude. register
 * hooks both the presenter and the service to the bus, and attachView must set the view before any
 * request or reply.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.domain.LeagueService;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.event.CreatedLeagueEvent;
import br.com.ralratro.cartolafc.model.event.LeagueNameValidEvent;
import br.com.ralratro.cartolafc.model.event.UpdatedLeagueEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLordeTiaView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewLordeTiaPresenterImpl
  extends BasePresenterImpl
  implements NewLordeTiaPresenter
{

  LeagueService leagueService;

  private NewLordeTiaView view;

  @Override
  public void attachView(NewLordeTiaView view, boolean editMode)
  {
    this.view = view;
    this.view.setupToolbar();
    this.view.setupPrivacyOptions();
    this.view.setupLeagueWithoutCaptainOptions();
    this.view.setupLimitDescription();
    this.view.setupFocusListener();
    this.view.setupCaptainKnowMoreClick();
    // shouldEnableEditMode gets no flag here; only the tracking branch below depends on editMode.
    this.view.shouldEnableEditMode();

    if (editMode) {
      tracking.sendScreen("#!/classica/gerenciar/detalhes");
    } else {
      tracking.sendScreen("#!/classica/criar/detalhes");
    }

  }

  @Override
  public void register()
  {
    bus.getService().register(this);
    leagueService.register();
  }

  @Override
  public void unregister()
  {
    bus.getService().unregister(this);
    leagueService.unregister();
  }

  @Override
  public void createLordeTia(LeagueVO leagueVO)
  {
    view.showDialogCreateLeague();
    leagueService.createLeague(leagueVO, 100511);
  }

  @Override
  public void checkNameExistence(String name)
  {
    view.showDialogValidateName();
    // With origin 100513, onLeagueNameValidEvent closes the dialog but does not call
    // leagueNameValid.
    leagueService.checkNameExistence(name, 100513);
  }

  @Override
  public void checkNameExistenceAndConclude(String name)
  {
    view.showDialogValidateName();
    leagueService.checkNameExistence(name, 100514);
  }

  @Override
  public void updateLordeTia(LeagueVO leagueVO)
  {
    view.showDialogUpdatedLeague();
    // onUpdatedLeagueEvent closes the dialog and opens the league through
    // redirectToLeagueByUpdated.
    leagueService.updateLeague(leagueVO, 100512);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCreatedLordeTiaEvent(CreatedLeagueEvent event)
  {
    // Closes the dialog opened by createLordeTia before leaving for the new league by its
    // slug.
    view.hideLoadingDialog();
    final String slug = event.getResponseCreatedLeagueVO().getSlug();
    view.redirectToLeagueByCreated(slug);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdatedLeagueEvent(UpdatedLeagueEvent event)
  {
    view.hideLoadingDialog();
    final String slug = event.getResponseUpdatedLeagueVO().getSlug();
    view.redirectToLeagueByUpdated(slug);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLeagueNameValidEvent(LeagueNameValidEvent event)
  {
    view.hideLoadingDialog();
    final int origin = event.getOrigin();
    // Only the "validate and conclude" check continues the flow
    if (origin == 100514) {
      view.leagueNameValid();
    }
  }
}
