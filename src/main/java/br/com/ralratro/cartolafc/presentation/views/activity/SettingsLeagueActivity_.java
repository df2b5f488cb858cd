/*
 * Sets up the league settings screen on top of FenviMexBaseActivity. onCreate fills the presenter
 * and helpers, copies the pre-raffle info, league slug and team owner id from the launching
 * Intent, runs the parent's onCreate and inflates activity_settings_league. Setting the layout
 * fires onViewChanged, which binds the toolbar, delete button and settings labels. It then
 * attaches listeners to the back arrow, the delete button and four settings cards, and calls
 * onViewsBound. Results for request code 4345 go to handleResult together with the returned
 * Intent.
 */
package br.com.ralratro.cartolafc.presentation.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.analytics.AnalyticsHelper;
import br.com.ralratro.cartolafc.common.custom.CustomButton;
import br.com.ralratro.cartolafc.common.custom.ErrorViewHelper;
import br.com.ralratro.cartolafc.common.custom.FenviMexHelper;
import br.com.ralratro.cartolafc.common.tracking.AnalyticsTracker;
import br.com.ralratro.cartolafc.domain.SessionHelper;
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;
import br.com.ralratro.cartolafc.presentation.presenters.FenviMexPresenterFactory;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsLeagueActivity_
  extends FenviMexBaseActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Swap in this activity's notifier while its dependencies are injected
    OnViewChangedNotifier localViewChangeNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    initServices(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewChangeNotifier);
    setContentView(R.layout.activity_settings_league);
  }
  
  private void initServices(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.fenviMexPresenter = FenviMexPresenterFactory.getInstance(this);
    this.fenviMexHelper = FenviMexHelper.getInstance(this);
    this.analyticsTracker = AnalyticsTracker.getInstance(this);
    this.analyticsHelper = AnalyticsHelper.getInstance(this);
    this.sessionHelper = SessionHelper.getInstance(this);
    this.errorViewHelper = ErrorViewHelper.getInstance(this);
    // Extras are read while still inside initServices, before the parent's onCreate, so the league
    // fields are ready when it runs.
    readIntentExtras();
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Fires onViewChanged once the layout is set; each further setContentView call binds the views
    // and listeners again.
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
   * Takes a plain Context rather than a Fragment, so a caller needs no fragment to get the
   * builder.
   */
  public static FenviMexIntentBuilder intentBuilder(Context paramContext)
  {
    return new FenviMexIntentBuilder(paramContext);
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.toolbarTitle = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_toolbar_title));
    this.backImageView = ((AppCompatImageView)paramHasViews.findViewById(R.id.view_toolbar_image_view_back));
    this.excludeButton = ((CustomButton)paramHasViews.findViewById(R.id.activity_settings_league_exclude_league));
    this.inviteParticipantsTextView = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_item_settings_invite_participants_textview_settings_name));
    this.editParticipantsTextView = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_item_settings_edit_participants_textview_settings_name));
    this.editKnockoutTextView = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_item_settings_edit_league_knockout_textview_settings_name));
    this.editCupTextView = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_item_settings_edit_cup_league_textview_settings_name));
    // The four cards are kept as locals because only their click listeners need them; their label
    // text views are stored as fields instead.
    View localView1 = paramHasViews.findViewById(R.id.view_item_settings_invite_participants_cardview);
    View localView2 = paramHasViews.findViewById(R.id.view_item_settings_edit_league_knockout_cardview);
    View localView3 = paramHasViews.findViewById(R.id.view_item_settings_edit_cup_league_cardview);
    View localView4 = paramHasViews.findViewById(R.id.view_item_settings_edit_participants_cardview);
    // Each listener is attached only if its view exists in the layout, so a missing card or button
    // simply has no click handling.
    if (this.excludeButton != null) {
      this.excludeButton.setOnClickListener(new FenviMexExcludeClickListener(this));
    }
    if (this.backImageView != null) {
      this.backImageView.setOnClickListener(new FenviMexBackClickListener(this));
    }
    if (localView1 != null) {
      localView1.setOnClickListener(new FenviMexInviteClickListener(this));
    }
    if (localView2 != null) {
      localView2.setOnClickListener(new FenviMexKnockoutClickListener(this));
    }
    if (localView3 != null) {
      localView3.setOnClickListener(new FenviMexCupClickListener(this));
    }
    if (localView4 != null) {
      localView4.setOnClickListener(new FenviMexParticipantsClickListener(this));
    }
    onViewsBound();
  }
  
  private void readIntentExtras()
  {
    Bundle localBundle = getIntent().getExtras();
    // Without extras the three fields keep their values; with extras, each is overwritten only
    // when its key is present.
    if (localBundle != null)
    {
      if (localBundle.containsKey("PRE_RAFFLE_INFO_OBJECT")) {
        // Throws ClassCastException if the value under this key is not a CreateLeagueVO.
        this.preRaffleInfo = ((CreateLeagueVO)localBundle.getSerializable("PRE_RAFFLE_INFO_OBJECT"));
      }
      if (localBundle.containsKey("LEAGUE_SLUG")) {
        this.leagueSlug = localBundle.getString("LEAGUE_SLUG");
      }
      if (localBundle.containsKey("TEAM_OWNER_ID")) {
        // A missing TEAM_OWNER_ID key leaves teamOwnerId untouched rather than writing getInt's
        // default of 0.
        this.teamOwnerId = localBundle.getInt("TEAM_OWNER_ID");
      }
    }
  }
  
  @Override
  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    // Reads again after the parent has stored the new Intent, because readIntentExtras goes
    // through getIntent().
    readIntentExtras();
  }
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Only request code 4345 is routed, with both the result code and the returned Intent, which
    // may be null. For instance, request 4345 with result code 0 calls handleResult(0, data), and
    // any other request code ends after the parent's handling.
    switch (paramInt1)
    {
    case 4345:
      handleResult(paramInt2, paramIntent);
      break;
    default:
      break;
    }
  }
}
