/*
 * Presents the cup step of creating or editing a league for two screens, each kept in its own
 * field by its own attachView overload. The knockout screen's create and update go to the
 * LeagueService held in newLeagueService, tagged with an origin, and come back as
 * CreatedLeagueEvent or UpdatedLeagueEvent. The other screen's choices go to the NewLeagueService
 * held in leagueCreationService. Its results arrive as an EditModeEnabledEvent that reopens the
 * league's cup, or as create and edit responses that lead to the league. register hooks the
 * presenter and both services to the bus.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.domain.LeagueService;
import br.com.ralratro.cartolafc.domain.NewLeagueService;
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.ResponseCreateLeagueVO;
import br.com.ralratro.cartolafc.model.entities.ResponseLeagueEditedVO;
import br.com.ralratro.cartolafc.model.event.CreatedLeagueEvent;
import br.com.ralratro.cartolafc.model.event.EditModeEnabledEvent;
import br.com.ralratro.cartolafc.model.event.UpdatedLeagueEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepTwoView;
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueStepTwoView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewLeagueStepTwoPresenterImpl
  extends BasePresenterImpl
  implements NewLeagueStepTwoPresenter
{

  /**
   * A LeagueService, used only by createLorveMex and updateLorveMex.
   */
  LeagueService newLeagueService;

  /**
   * Set only by the knockout attachView, which the knockout requests and handlers rely on.
   */
  private NewLeagueKnockoutStepTwoView view;

  /**
   * The older cup step's league service, set by init_ as newLeagueService is.
   */
  NewLeagueService leagueCreationService;

  /**
   * Set only by the other attachView; the cup handlers and pager builders draw on it.
   */
  private NewLeagueStepTwoView stepTwoView;

  @Override
  public void attachView(NewLeagueKnockoutStepTwoView view, boolean editMode)
  {
    this.view = view;
    this.view.setupToolbar();
    this.view.setupCupType();

    // In edit mode the step indicator is hidden and save takes the place of create, and each
    // branch reports its own screen name.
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
    leagueCreationService.register();
  }

  @Override
  public void unregister()
  {
    bus.getService().unregister(this);
    newLeagueService.unregister();
    leagueCreationService.unregister();
  }

  @Override
  public void createLorveMex(LeagueVO leagueVO)
  {
    view.showDialogCreateLeague();
    // onCreatedLeagueEvent closes this dialog and opens the new league by its slug.
    newLeagueService.createLeague(leagueVO, 100621);
  }

  @Override
  public void updateLorveMex(LeagueVO leagueVO)
  {
    view.showDialogUpdatedLeague();
    // Uses origin 100611, the same one the step-one update uses, and onUpdatedLeagueEvent closes
    // the dialog and opens the league by slug.
    newLeagueService.updateLeague(leagueVO, 100611);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCreatedLeagueEvent(CreatedLeagueEvent event)
  {
    view.hideLoadingDialog();
    final String slug = event.getResponseCreatedLeagueVO().getSlug();
    view.redirectToMyLeague(slug);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdatedLeagueEvent(UpdatedLeagueEvent event)
  {
    view.hideLoadingDialog();
    final String slug = event.getResponseUpdatedLeagueVO().getSlug();
    view.redirectToLeague(slug);
  }

  @Override
  public void attachView(NewLeagueStepTwoView view, boolean editMode)
  {
    stepTwoView = view;
    stepTwoView.setTitleToolbar(editMode);
    stepTwoView.setButtonBackVisibility();
    stepTwoView.changeTypeFace();
    // The tags are the colours that a cup button's click hands to setColorLeague.
    stepTwoView.setColorTags();
    stepTwoView.setupButtonColors();
    if (editMode) {
      stepTwoView.hideStepsImage();
      stepTwoView.showSaveButton();
    } else {
      stepTwoView.showCreateButton();
    }
  }

  @Override
  public void shouldEnableEditMode(boolean editMode, CreateLeagueVO createLeagueVO)
  {
    // Only a new league gets defaults here; for an edit, the cup is set up when
    // EditModeEnabledEvent arrives.
    if (!editMode) {
      // A new league starts on the first gold cup.
      createLeagueVO.setCupColor(CreateLeagueVO.CUP_GOLD);
      stepTwoView.setupGoldCupSelected();
      stepTwoView.setupViewPager(stepTwoView.createGoldList());
    }
    // Runs in both modes and after the defaults, so for a new league the service already sees the
    // gold colour set.
    leagueCreationService.shouldEnableEditMode(editMode, createLeagueVO);
  }

  @Override
  public void setColorLeague(CreateLeagueVO createLeagueVO, String color)
  {
    leagueCreationService.setColorLeague(createLeagueVO, color);
  }

  @Override
  public void setCupType(CreateLeagueVO createLeagueVO, int cupType)
  {
    leagueCreationService.setCupType(createLeagueVO, cupType);
  }

  @Override
  public void buildViewPagerGold(int currentItem)
  {
    // currentItem is the zero-based page to open, as onEditModeEnabledEvent computes it.
    stepTwoView.setupViewPager(stepTwoView.createGoldList(), currentItem);
  }

  @Override
  public void buildViewPagerSilver(int currentItem)
  {
    stepTwoView.setupViewPager(stepTwoView.createSilverList(), currentItem);
  }

  @Override
  public void buildViewPagerBronze(int currentItem)
  {
    stepTwoView.setupViewPager(stepTwoView.createBronzeList(), currentItem);
  }

  @Override
  public void createLeague(CreateLeagueVO createLeagueVO)
  {
    // onResponseCreateLeagueVO hides this dialog and opens the created league by slug.
    stepTwoView.showDialogCreateLeague();
    leagueCreationService.createLeague(createLeagueVO);
  }

  @Override
  public void updateSavedEdits(CreateLeagueVO createLeagueVO, int cupType)
  {
    stepTwoView.showDialogUpdatedLeague();
    // onResponseLeagueEditedVO closes this dialog before it opens the league by slug.
    leagueCreationService.updateSavedEdits(createLeagueVO, cupType);
  }

  /**
   * Edit mode opens on the league's cup: its colour selected and the pager on its shape (cup type is the one-based
   * pager position).
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEditModeEnabledEvent(EditModeEnabledEvent event)
  {
    final CreateLeagueVO league = event.getCreateLeagueVO();
    // For example, cup type 3 opens page 2, and a type of 0 or below is clamped to page 0.
    final int currentItem = Math.max(league.getCupType() - 1, 0);
    switch (league.getCupColor()) {
      case CreateLeagueVO.CUP_SILVER:
        stepTwoView.setupSilverCupSelected();
        buildViewPagerSilver(currentItem);
        break;
      case CreateLeagueVO.CUP_BRONZE:
        stepTwoView.setupBronzeCupSelected();
        buildViewPagerBronze(currentItem);
        break;
      // Any colour that is neither silver nor bronze, gold included, falls back to the gold cups.
      default:
        stepTwoView.setupGoldCupSelected();
        buildViewPagerGold(currentItem);
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onResponseCreateLeagueVO(ResponseCreateLeagueVO event)
  {
    stepTwoView.hideDialog();
    stepTwoView.redirectToCreatedLeague(event.getSlug());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onResponseLeagueEditedVO(ResponseLeagueEditedVO event)
  {
    stepTwoView.hideDialog();
    stepTwoView.redirectToLeaguePreRaffled(event.getSlug());
  }
}
