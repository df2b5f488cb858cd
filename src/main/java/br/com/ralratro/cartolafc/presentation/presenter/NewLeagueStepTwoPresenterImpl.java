package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.domain.LeagueService;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.event.CreatedLeagueEvent;
import br.com.ralratro.cartolafc.model.event.UpdatedLeagueEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepTwoView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the knockout cup-type step. It finishes the flow by creating or updating the
 * league.
 */
public class NewLeagueStepTwoPresenterImpl
  extends BasePresenterImpl
  implements NewLeagueStepTwoPresenter
{

  /**
   * Holds the same LeagueService type as the other presenters under a different name. It is set by
   * init_.
   */
  LeagueService newLeagueService;

  private NewLeagueKnockoutStepTwoView view;

  @Override
  public void attachView(NewLeagueKnockoutStepTwoView view, boolean editMode)
  {
    this.view = view;
    this.view.setupToolbar();
    this.view.setupCupType();

    // Edit mode hides the step indicator and shows Save; create mode shows Create. Each tracks its
    // own screen.
    if (editMode) {
      tracking.sendScreen("#!/mata-mata/gerenciar/taca");
      this.view.hideStep();
      this.view.showButtonSave();
    } else {
      this.view.showButtonCreate();
      tracking.sendScreen("#!/mata-mata/criar/taca");
    }


  }

  @Override
  public void register()
  {
    bus.getService().register(this);
    newLeagueService.register();
  }

  @Override
  public void unregister()
  {
    bus.getService().unregister(this);
    newLeagueService.unregister();
  }

  @Override
  public void createLorveMex(LeagueVO leagueVO)
  {
    view.showDialogCreateLeague();
    newLeagueService.createLeague(leagueVO, 100621);
  }

  @Override
  public void updateLorveMex(LeagueVO leagueVO)
  {
    view.showDialogUpdatedLeague();
    newLeagueService.updateLeague(leagueVO, 100611);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCreatedLeagueEvent(CreatedLeagueEvent event)
  {
    view.hideLoadingDialog();
    final String slug = event.getResponseCreatedLeagueVO().getSlug();
    // A created league goes to redirectToMyLeague, and an updated one goes to redirectToLeague.
    view.redirectToMyLeague(slug);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdatedLeagueEvent(UpdatedLeagueEvent event)
  {
    view.hideLoadingDialog();
    final String slug = event.getResponseUpdatedLeagueVO().getSlug();
    view.redirectToLeague(slug);
  }
}
