/*
 * Sets up the new-team screen on top of its CreateTeamBaseActivity parent. onCreate fills the
 * presenter and helper fields from their getInstance factories, runs the parent's onCreate, then
 * inflates activity_create_new_team. Every setContentView overload fires this activity's
 * OnViewChangedNotifier, which calls back onViewChanged. That callback looks up the form, the
 * sponsorship spinners, the progress bar and the error panel, attaches the click listeners and
 * finally calls onViewsBound. The view fields stay null until a layout has been set, so anything
 * that reads them must run after that callback.
 */
package br.com.ralratro.cartolafc.presentation.views.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.analytics.AnalyticsHelper;
import br.com.ralratro.cartolafc.common.custom.CustomButton;
import br.com.ralratro.cartolafc.common.custom.ErrorViewHelper;
import br.com.ralratro.cartolafc.common.tracking.AnalyticsTracker;
import br.com.ralratro.cartolafc.domain.SessionHelper;
import br.com.ralratro.cartolafc.presentation.presenters.CreateTeamPresenterFactory;
import br.com.ralratro.cartolafc.presentation.presenters.LeagueService;
import br.com.ralratro.cartolafc.presentation.views.helpers.CreateTeamViewHelper;
import br.com.ralratro.cartolafc.presentation.views.helpers.ModalViewHelper;
import br.com.ralratro.cartolafc.presentation.views.helpers.ViewErrorHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewTeamActivity_
  extends CreateTeamBaseActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Notifier owned by this instance; only listeners registered while it is the current static
   * notifier receive its view-changed events.
   */
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Swap in this activity's notifier while its dependencies are injected
    OnViewChangedNotifier localViewChangeNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    // initServices registers this activity as a listener, and registration goes to whichever
    // notifier is current, so it must come after the swap above. The service fields are also
    // filled before the parent's onCreate runs.
    initServices(paramBundle);
    super.onCreate(paramBundle);
    // Restores the previous notifier so that later registrations made elsewhere do not land on
    // this activity's notifier.
    OnViewChangedNotifier.replaceNotifier(localViewChangeNotifier);
    // Inflating through the overridden setContentView triggers onViewChanged, so view binding
    // happens here, after the parent's onCreate has finished.
    setContentView(R.layout.activity_create_new_team);
  }
  
  /**
   * Fills each dependency field from its class's getInstance, passing this activity as the
   * context; the Bundle argument is not read.
   */
  private void initServices(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.createTeamPresenter = CreateTeamPresenterFactory.getInstance(this);
    this.analyticsTracker = AnalyticsTracker.getInstance(this);
    this.leagueService = LeagueService.getInstance(this);
    this.analyticsHelper = AnalyticsHelper.getInstance(this);
    this.sessionHelper = SessionHelper.getInstance(this);
    this.errorViewHelper = ErrorViewHelper.getInstance(this);
    this.createTeamViewHelper = CreateTeamViewHelper.getInstance(this);
    this.viewErrorHelper = ViewErrorHelper.getInstance(this);
    this.modalViewHelper = ModalViewHelper.getInstance(this);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Notifies after the layout is in place so that findViewById in onViewChanged can see the new
    // views. Calling any overload again repeats the whole binding, including onViewsBound.
    this.viewChangedNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewChangedNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewChangedNotifier.notifyViewChanged(this);
  }
  
  /**
   * Creates a NewTeamIntentBuilder that holds the given fragment.
   */
  public static NewTeamIntentBuilder fragmentBuilder(Fragment paramFragment)
  {
    return new NewTeamIntentBuilder(paramFragment);
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // Each lookup returns null when the current layout has no view with that id. The cast throws
    // ClassCastException if the id belongs to a view of another type.
    this.createTeamButton = ((CustomButton)paramHasViews.findViewById(R.id.activity_create_new_team_create_team));
    this.progressBar = ((ProgressBar)paramHasViews.findViewById(R.id.activity_create_new_team_progress));
    this.armSponsorshipSpinner = ((AppCompatSpinner)paramHasViews.findViewById(R.id.activity_create_new_team_arm_sponsorship_spinner));
    this.armSponsorshipTextView = ((AppCompatTextView)paramHasViews.findViewById(R.id.activity_create_new_team_arm_sponsorship_textview));
    this.titleTextView = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_modal_header_textview_title));
    this.chestSponsorshipSpinner = ((AppCompatSpinner)paramHasViews.findViewById(R.id.activity_create_new_team_chest_sponsorship_spinner));
    this.chestSponsorshipTextView = ((AppCompatTextView)paramHasViews.findViewById(R.id.activity_create_new_team_chest_sponsorship_textview));
    this.clubsSpinner = ((AppCompatSpinner)paramHasViews.findViewById(R.id.activity_create_new_team_clubs_spinner));
    this.favoriteTeamTextView = ((AppCompatTextView)paramHasViews.findViewById(R.id.activity_create_new_team_favorite_team_textview));
    this.playerNameEditText = ((AppCompatEditText)paramHasViews.findViewById(R.id.activity_create_new_team_player_name_edittext));
    this.playerNameTextView = ((AppCompatTextView)paramHasViews.findViewById(R.id.activity_create_new_team_player_name_textview));
    this.errorTeamNameTextView = ((AppCompatTextView)paramHasViews.findViewById(R.id.activity_create_new_team_error_team_name));
    this.errorPlayerNameTextView = ((AppCompatTextView)paramHasViews.findViewById(R.id.activity_create_new_team_error_player_name));
    this.nameEditText = ((AppCompatEditText)paramHasViews.findViewById(R.id.activity_create_new_team_name_edittext));
    this.nameTextView = ((AppCompatTextView)paramHasViews.findViewById(R.id.activity_create_new_team_name_textview));
    this.logoutTextView = ((AppCompatTextView)paramHasViews.findViewById(R.id.activity_create_new_team_logout_textview));
    this.stepOneContent = paramHasViews.findViewById(R.id.activity_new_league_step_one_content_data);
    this.errorTitleTextView = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_error_title));
    this.errorDescriptionTextView = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_error_description));
    this.errorButton = ((AppCompatButton)paramHasViews.findViewById(R.id.view_error_button));
    this.errorContent = ((LinearLayoutCompat)paramHasViews.findViewById(R.id.view_error_content));
    // The close icon is kept only as a local, since nothing but its click listener needs it.
    View localView = paramHasViews.findViewById(R.id.view_error_content_imageview_close);
    // Listeners are attached only to views that were found, so a layout missing one of these ids
    // leaves that action unwired instead of failing.
    if (this.errorButton != null) {
      this.errorButton.setOnClickListener(new NewTeamErrorRetryListener(this));
    }
    if (this.createTeamButton != null) {
      this.createTeamButton.setOnClickListener(new NewTeamCreateClickListener(this));
    }
    if (this.logoutTextView != null) {
      this.logoutTextView.setOnClickListener(new NewTeamLogoutClickListener(this));
    }
    if (localView != null) {
      localView.setOnClickListener(new NewTeamErrorCloseListener(this));
    }
    // Called last, once every field and listener above is set, so the parent's hook sees the
    // complete set of views.
    onViewsBound();
  }
}
