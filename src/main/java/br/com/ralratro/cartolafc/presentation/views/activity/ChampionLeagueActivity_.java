/*
 * Wires the fields of BaseChampionActivity for a league result screen. Before super.onCreate runs,
 * it injects the presenter and the session, analytics and error-view helpers, and reads the league
 * slug from the intent. It then inflates activity_champion_league, which fires the view-changed
 * notifier. The notifier's handler looks up the header, winner, vice, third-place,
 * navigation-arrow and error views, attaches click listeners and finally calls afterViews.
 * Position updates are deferred onto the UI thread and later reach the base implementation through
 * a static bridge.
 */
package br.com.ralratro.cartolafc.presentation.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.custom.ErrorViewHelper;
import br.com.ralratro.cartolafc.common.helper.AnalyticsHelper;
import br.com.ralratro.cartolafc.common.tracking.AnalyticsTracker;
import br.com.ralratro.cartolafc.domain.SessionHelper;
import br.com.ralratro.cartolafc.presentation.presenter.ChampionLeaguePresenter;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChampionLeagueActivity_ extends BaseChampionActivity
    implements HasViews, OnViewChangedListener
{
  /**
   * Each setContentView overload calls this per-instance notifier after inflating, and that call
   * is what runs onViewChanged.
   */
  private final OnViewChangedNotifier viewChangeNotifier = new OnViewChangedNotifier();

  /**
   * Static bridge into the private superUpdatePosition: code outside this class that holds the
   * activity and a position can run the base updatePosition directly, skipping the delayed
   * override.
   */
  static void callSuperUpdatePosition(ChampionLeagueActivity_ activity, int position)
  {
    activity.superUpdatePosition(position);
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Listeners registered during injection go to this activity's notifier
    final OnViewChangedNotifier previousViewNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangeNotifier);
    // Injection and extras come first so those fields are already set when the base onCreate runs.
    initialize(paramBundle);
    super.onCreate(paramBundle);
    // Putting the previous notifier back confines the swap to this activity's own setup, so later
    // registrations elsewhere do not land in this activity's notifier.
    OnViewChangedNotifier.replaceNotifier(previousViewNotifier);
    // Inflating last fires onViewChanged, and by then the presenter, helpers and leagueSlug have
    // all been assigned.
    setContentView(R.layout.activity_champion_league);
  }

  private void initialize(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Fills the presenter and helper fields from each type's getInstance_ factory for this
    // context.
    this.presenter = ChampionLeaguePresenter.getInstance_((Context) this);
    this.domainHelper = SessionHelper.getInstance_(this);
    this.resourceLoader = AnalyticsHelper.getInstance_(this);
    this.tracker = AnalyticsTracker.getInstance_(this);
    this.errorViewHelper = ErrorViewHelper.getInstance_(this);
    // Extras are read last; leagueSlug keeps its current value when the intent has no extras or no
    // LEAGUE_SLUG key.
    readIntentExtras();
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Notifying after super.setContentView means the views exist when onViewChanged looks them up.
    // Every overload does this, so each call rebinds views, re-attaches listeners and runs
    // afterViews again.
    this.viewChangeNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewChangeNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewChangeNotifier.notifyViewChanged(this);
  }

  /**
   * Starts an intent for this activity from a Fragment, via ChampionLeagueFragmentBuilder.
   */
  public static ChampionLeagueFragmentBuilder intentBuilder(Fragment paramFragment)
  {
    return new ChampionLeagueFragmentBuilder(paramFragment);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // findViewById returns null for any id missing from the inflated layout, and the field is then
    // left null.
    this.toolbarTitle = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_toolbar_title));
    this.backButton = ((AppCompatImageView)paramHasViews.findViewById(R.id.view_toolbar_image_view_back));
    this.backToolbar = ((Toolbar)paramHasViews.findViewById(R.id.view_toolbar_back));
    this.contentData = paramHasViews.findViewById(R.id.activity_champion_league_content_data);
    this.progressBar = ((ProgressBar)paramHasViews.findViewById(R.id.activity_champion_league_progress));
    this.viewPager = ((ViewPager)paramHasViews.findViewById(R.id.activity_champion_league_viewpager));
    this.leagueNameText = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_league_raffle_header_textview_name));
    this.leagueDateText = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_league_raffle_header_textview_date));
    this.leagueDescriptionText = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_league_raffle_header_textview_description));
    this.ownerNameText = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_league_raffle_header_textview_user_name));
    this.ownerImage = ((AppCompatImageView)paramHasViews.findViewById(R.id.view_league_raffle_header_imageview_user));
    this.leagueImage = ((AppCompatImageView)paramHasViews.findViewById(R.id.view_league_raffle_header_imageview_league));
    this.winnerTitle = ((AppCompatTextView)paramHasViews.findViewById(R.id.activity_champion_league_winner_title_textview));
    this.winnerShieldImage = ((AppCompatImageView)paramHasViews.findViewById(R.id.view_champion_league_winner_shield_imageview));
    this.winnerProfileImage = ((AppCompatImageView)paramHasViews.findViewById(R.id.view_champion_league_winner_profile_imageview));
    this.winnerTeamNameText = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_champion_league_winner_team_name_textview));
    this.winnerUserNameText = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_champion_league_winner_user_name_textview));
    this.winnerDescriptionText = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_champion_league_winner_description_textview));
    this.losersTitle = ((AppCompatTextView)paramHasViews.findViewById(R.id.activity_champion_league_losers_title_textview));
    this.viceTitleText = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_champion_league_losers_vice_textview));
    this.thirdTitleText = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_champion_league_losers_third));
    this.viceTeamNameText = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_champion_league_losers_vice_team_name_textview));
    this.viceUserNameText = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_champion_league_losers_vice_user_name_textview));
    this.thirdTeamNameText = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_champion_league_losers_third_team_name_textview));
    this.thirdUserNameText = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_champion_league_losers_third_user_name_textview));
    this.viceShieldImage = ((AppCompatImageView)paramHasViews.findViewById(R.id.view_champion_league_losers_vice_shield_imageview));
    this.viceProfileImage = ((AppCompatImageView)paramHasViews.findViewById(R.id.view_champion_league_losers_vice_profile_imageview));
    this.thirdShieldImage = ((AppCompatImageView)paramHasViews.findViewById(R.id.view_champion_league_losers_third_shield_imageview));
    this.thirdProfileImage = ((AppCompatImageView)paramHasViews.findViewById(R.id.view_champion_league_losers_third_profile_imageview));
    this.leftArrow = ((AppCompatImageView)paramHasViews.findViewById(R.id.view_league_pos_raffle_left_arrow));
    this.leftArrowLayout = ((LinearLayoutCompat)paramHasViews.findViewById(R.id.view_league_pos_raffle_left_arrow_linearlayout));
    this.rightArrow = ((AppCompatImageView)paramHasViews.findViewById(R.id.view_league_pos_raffle_right_arrow));
    this.rightArrowLayout = ((LinearLayoutCompat)paramHasViews.findViewById(R.id.view_league_pos_raffle_right_arrow_linearlayout));
    this.leftDivider = paramHasViews.findViewById(R.id.view_league_pos_raffle_left_divider);
    this.rightDivider = paramHasViews.findViewById(R.id.view_league_pos_raffle_right_divider);
    this.clashesTitleText = ((AppCompatTextView)paramHasViews.findViewById(R.id.activity_champion_league_clashes_title_textview));
    this.phaseText = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_league_pos_raffle_textview_phase));
    this.errorTitle = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_error_title));
    this.errorDescription = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_error_description));
    this.errorButton = ((AppCompatButton)paramHasViews.findViewById(R.id.view_error_button));
    this.errorContent = ((LinearLayoutCompat)paramHasViews.findViewById(R.id.view_error_content));
    // The error close icon is needed only to attach its listener, so it stays in a local rather
    // than a field.
    View localView = paramHasViews.findViewById(R.id.view_error_content_imageview_close);
    // Each listener is attached only when its view was found, so a layout lacking one of these ids
    // skips that listener instead of throwing.
    if (this.errorButton != null) {
      this.errorButton.setOnClickListener(new ChampionLeagueErrorButtonClickListener(this));
    }
    if (localView != null) {
      localView.setOnClickListener(new ChampionLeagueErrorCloseClickListener(this));
    }
    if (this.backButton != null) {
      this.backButton.setOnClickListener(new ChampionLeagueBackClickListener(this));
    }
    if (this.leftArrowLayout != null) {
      this.leftArrowLayout.setOnClickListener(new ChampionLeagueLeftArrowClickListener(this));
    }
    if (this.rightArrowLayout != null) {
      this.rightArrowLayout.setOnClickListener(new ChampionLeagueRightArrowClickListener(this));
    }
    // afterViews comes after every lookup and listener above, so it sees the bound fields.
    afterViews();
  }

  private void readIntentExtras()
  {
    Bundle localBundle = getIntent().getExtras();
    // A null extras bundle or a missing key leaves leagueSlug unchanged; a key present with a null
    // value sets it to null.
    if ((localBundle != null) && (localBundle.containsKey("LEAGUE_SLUG"))) {
      this.leagueSlug = localBundle.getString("LEAGUE_SLUG");
    }
  }

  @Override
  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    // Re-reading here keeps leagueSlug in step with a replaced intent. Nothing else is re-run, so
    // this method alone does not reload the screen.
    readIntentExtras();
  }

  // Runs the base implementation on the UI thread after a 50 ms delay
  @Override
  public void updatePosition(int paramInt)
  {
    // Each call schedules its own task; the runnable is given this activity and the position to
    // apply after the delay.
    UiThreadExecutor.runTask("", new ChampionLeagueDelayedRunnable(this, paramInt), 50L);
  }

  private void superUpdatePosition(int position)
  {
    // Runs the base class updatePosition immediately, with none of the override's delay.
    super.updatePosition(position);
  }
}
