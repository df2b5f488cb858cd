/*
 * Presents the first step of creating or editing a league for two screens, each kept in its own
 * field by its own attachView overload. Knockout calls go to LeagueService with an origin number,
 * so results arriving on the bus can be told apart. For example, both name checks end in
 * LeagueNameValidEvent, and only the one sent with 100614 moves on. The other screen's form goes
 * to NewLeagueService, and its results come back as events for edit data, round counts, field
 * errors, a valid league or an edit response. Each handler touches only the view its own group
 * uses.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.domain.LeagueService;
import br.com.ralratro.cartolafc.domain.NewLeagueService;
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.ResponseLeagueEditedVO;
import br.com.ralratro.cartolafc.model.event.EditModeEnabledEvent;
import br.com.ralratro.cartolafc.model.event.InvalidFieldsNewLeague;
import br.com.ralratro.cartolafc.model.event.LeagueNameValidEvent;
import br.com.ralratro.cartolafc.model.event.NumberOfRoundsEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredRounds;
import br.com.ralratro.cartolafc.model.event.UpdatedLeagueEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepOneView;
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueStepOneView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewLeagueStepOnePresenterImpl
  extends BasePresenterImpl
  implements NewLeagueStepOnePresenter
{

  /**
   * Serves the knockout view: name checks, the league update and loading the rounds.
   */
  LeagueService leagueService;

  /**
   * Serves the other step-one view's form.
   */
  NewLeagueService newLeagueService;

  /**
   * Set only by the knockout attachView, and the knockout handlers rely on it, so that overload
   * must run before them.
   */
  private NewLeagueKnockoutStepOneView view;

  /**
   * Set only by the other attachView, and the form methods and their event handlers draw on it.
   */
  private NewLeagueStepOneView stepOneView;

  @Override
  public void attachView(NewLeagueKnockoutStepOneView view, boolean editMode)
  {
    this.view = view;
    this.view.setupToolbar();
    this.view.setupFocusListener();
    this.view.setupPrivacyOptions();
    this.view.setupLimitDescription();
    this.view.setupLeagueWithoutCaptainOptions();

    // Creating and editing send different screen names, so tracking reports the same form
    // separately for each mode.
    if (editMode) {
      tracking.sendScreen("#!/mata-mata/gerenciar/detalhes");
    } else {
      tracking.sendScreen("#!/mata-mata/criar/detalhes");
    }
  }

  @Override
  public void register()
  {
    bus.getService().register(this);
    leagueService.register();
    newLeagueService.register();
  }

  @Override
  public void unregister()
  {
    bus.getService().unregister(this);
    leagueService.unregister();
    newLeagueService.unregister();
  }

  @Override
  public void checkNameExistence(String name)
  {
    // onLeagueNameValidEvent calls hideLoadingDialog for either origin, so with 100613 the dialog
    // closes and the flow stays on the form.
    view.showDialogValidateName();
    leagueService.checkNameExistence(name, 100613);
  }

  @Override
  public void checkNameExistenceAndConclude(String name)
  {
    view.showDialogValidateName();
    // Differs from checkNameExistence only in origin 100614, which onLeagueNameValidEvent takes as
    // the signal to call leagueNameValid.
    leagueService.checkNameExistence(name, 100614);
  }

  @Override
  public void updateLeague(LeagueVO leagueVO)
  {
    // onUpdatedLeagueEvent closes the dialog and opens the league by the slug it receives.
    view.showDialogUpdatedLeague();
    leagueService.updateLeague(leagueVO, 100611);
  }

  @Override
  public void retryRecoverRounds()
  {
    // onRecoveredRounds undoes this state by hiding progress and showing content when the rounds
    // arrive.
    view.hideContentData();
    view.hideErrorView();
    view.showProgress();
    leagueService.recoverRounds(100612);
  }

  @Override
  public void recoverRounds()
  {
    leagueService.recoverRounds(100612);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdatedLeagueEvent(UpdatedLeagueEvent event)
  {
    view.hideLoadingDialog();
    final String slug = event.getResponseUpdatedLeagueVO().getSlug();
    view.redirectToLeague(slug);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLeagueNameValidEvent(LeagueNameValidEvent event)
  {
    view.hideLoadingDialog();
    final int origin = event.getOrigin();
    // Only the "validate and conclude" check continues the flow
    if (origin == 100614) {
      view.leagueNameValid();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRecoveredRounds(RecoveredRounds event)
  {
    // Edit mode is set up only after the rounds are stored, so it runs again after every
    // successful load, including a retry.
    view.hideProgress();
    view.showContentData();
    view.storageRounds(event.getRoundList());
    view.shouldEnableEditMode();
  }

  @Override
  public void attachView(NewLeagueStepOneView view, boolean editMode)
  {
    stepOneView = view;
    stepOneView.setTitleToolbar(editMode);
    stepOneView.setButtonBackVisibility();
    stepOneView.changeTypeFace();
    stepOneView.setupToggleButton();
    stepOneView.setLimitCharDescription();
    stepOneView.addTextWatcherName();
    stepOneView.addTextWatcherDescription();
    // Editing saves in place and has no second step to show; creating goes on to step two.
    if (editMode) {
      stepOneView.hideStepsImage();
      stepOneView.showSaveButton();
    } else {
      stepOneView.showNextButton();
    }
  }

  @Override
  public void shouldEnableEditMode(boolean editMode, CreateLeagueVO createLeagueVO)
  {
    // Passed straight to NewLeagueService; the form is filled only when an EditModeEnabledEvent
    // reaches onEditModeEnabledEvent.
    newLeagueService.shouldEnableEditMode(editMode, createLeagueVO);
  }

  @Override
  public void changeRoundsNumber(boolean four, boolean eight, boolean sixteen, boolean thirtyTwo)
  {
    // The four flags match the 4, 8, 16 and 32 team toggles; the new count is shown when a
    // NumberOfRoundsEvent reaches onNumberOfRoundsEvent.
    newLeagueService.changeRoundsNumber(four, eight, sixteen, thirtyTwo);
  }

  @Override
  public void validateFields(String name, String description, boolean four, boolean eight, boolean sixteen, boolean thirtyTwo)
  {
    // Results are picked up by two handlers: onInvalidFieldsNewLeague takes the field errors, and
    // onValidLeague takes the CreateLeagueVO that step two receives.
    newLeagueService.validateFields(name, description, four, eight, sixteen, thirtyTwo);
  }

  @Override
  public void updateEditedLeague(CreateLeagueVO createLeagueVO, String name, String description,
                                 boolean four, boolean eight, boolean sixteen, boolean thirtyTwo)
  {
    // onResponseLeagueEditedVO hides this dialog, then opens the edited league by slug.
    stepOneView.showDialogUpdatedLeague();
    newLeagueService.updateEditedLeague(createLeagueVO, name, description, four, eight, sixteen, thirtyTwo);
  }

  /**
   * Edit mode fills the form with the league being edited: its name, description and team count.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEditModeEnabledEvent(EditModeEnabledEvent event)
  {
    final CreateLeagueVO league = event.getCreateLeagueVO();
    stepOneView.setupLeagueName(league.getName());
    stepOneView.setupDescription(league.getDescription());
    // A quantity other than 4, 8, 16 or 32 enables no button, but changeRoundsNumber below still
    // runs.
    switch (league.getQuantity()) {
      case 4:
        stepOneView.setupFourButtonAsEnabled();
        break;
      case 8:
        stepOneView.setupEightButtonAsEnabled();
        break;
      case 16:
        stepOneView.setupSixteenButtonAsEnabled();
        break;
      case 32:
        stepOneView.setupThirtyTwoButtonAsEnabled();
        break;
    }
    stepOneView.changeRoundsNumber();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNumberOfRoundsEvent(NumberOfRoundsEvent event)
  {
    stepOneView.changeNumberRounds(event.getNumberOfRounds());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onInvalidFieldsNewLeague(InvalidFieldsNewLeague event)
  {
    // Each error is applied only when the event carries one, and a null leaves that field's
    // display as the view already has it.
    if (event.getErrorName() != null) {
      stepOneView.setErrorName(event.getErrorName());
    }
    if (event.getErrorDescription() != null) {
      stepOneView.setErrorDescription(event.getErrorDescription());
    }
  }

  /**
   * A valid form comes back as the league to create, which step two completes.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onValidLeague(CreateLeagueVO createLeagueVO)
  {
    stepOneView.redirectToStepTwo(createLeagueVO);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onResponseLeagueEditedVO(ResponseLeagueEditedVO event)
  {
    stepOneView.hideDialog();
    stepOneView.redirectToLeaguePreRaffled(event.getSlug());
  }
}
