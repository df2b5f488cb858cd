/*
 * Sets up the classic league settings screen on top of LordeTiaSettingsBaseActivity. onCreate
 * fills the presenter and helpers, reads the pre-raffle info, league slug and team owner id from
 * the Intent, runs the parent's onCreate and inflates activity_settings_classic_league. Setting
 * the layout fires onViewChanged, which binds the toolbar, delete button, settings labels and the
 * manage-requests card. It attaches click listeners to these controls and three more cards, then
 * calls onViewsBound. Results for request code 4345 go to handleResult with the returned Intent.
 */
package br.com.ralratro.cartolafc.presentation.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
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
import br.com.ralratro.cartolafc.presentation.presenters.LordeTiaSettingsPresenterFactory;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsLordeTiaActivity_
  extends LordeTiaSettingsBaseActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Swap in this activity's notifier while its dependencies are injected
    OnViewChangedNotifier localViewChangeNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    // Because this runs after the notifier swap, this activity's registration lands on its own
    // notifier; the intent extras are also read here, ahead of the parent's onCreate.
    initServices(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewChangeNotifier);
    // Inflates through the overridden setContentView, which in turn drives onViewChanged.
    setContentView(R.layout.activity_settings_classic_league);
  }
  
  private void initServices(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.lordeTiaSettingsPresenter = LordeTiaSettingsPresenterFactory.getInstance(this);
    this.fenviMexHelper = FenviMexHelper.getInstance(this);
    this.sessionHelper = SessionHelper.getInstance(this);
    this.analyticsTracker = AnalyticsTracker.getInstance(this);
    this.analyticsHelper = AnalyticsHelper.getInstance(this);
    this.errorViewHelper = ErrorViewHelper.getInstance(this);
    readIntentExtras();
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Notifying after the layout is set lets onViewChanged find the new views; each later
    // setContentView call repeats the binding.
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
   * Accepts any Context, so the caller needs no fragment to get the builder.
   */
  public static LordeTiaSettingsIntentBuilder intentBuilder(Context paramContext)
  {
    return new LordeTiaSettingsIntentBuilder(paramContext);
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.toolbarTitle = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_toolbar_title));
    this.backImageView = ((AppCompatImageView)paramHasViews.findViewById(R.id.view_toolbar_image_view_back));
    this.excludeButton = ((CustomButton)paramHasViews.findViewById(R.id.activity_settings_classic_league_exclude_league));
    this.manageRequestsTextView = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_item_settings_classic_manage_requests_textview_settings_name));
    this.inviteParticipantsTextView = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_item_settings_invite_participants_textview_settings_name));
    this.editParticipantsTextView = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_item_settings_edit_participants_textview_settings_name));
    this.editLeagueTextView = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_item_settings_edit_league_classic_textview_settings_name));
    // The manage-requests card is stored as a field, while the other three cards stay local and
    // are used only to attach listeners.
    this.manageRequestsCardView = ((CardView)paramHasViews.findViewById(R.id.view_item_settings_classic_manage_requests_cardview));
    View localView1 = paramHasViews.findViewById(R.id.view_item_settings_invite_participants_cardview);
    View localView2 = paramHasViews.findViewById(R.id.view_item_settings_edit_league_classic_cardview);
    View localView3 = paramHasViews.findViewById(R.id.view_item_settings_edit_participants_cardview);
    // Six listeners are wired, each only if its view was found in the layout; a missing id leaves
    // that control without a click handler.
    if (this.excludeButton != null) {
      this.excludeButton.setOnClickListener(new ClassicSettingsExcludeClickListener(this));
    }
    if (this.backImageView != null) {
      this.backImageView.setOnClickListener(new ClassicSettingsBackClickListener(this));
    }
    if (localView1 != null) {
      localView1.setOnClickListener(new ClassicSettingsInviteClickListener(this));
    }
    if (this.manageRequestsCardView != null) {
      this.manageRequestsCardView.setOnClickListener(new ClassicSettingsRequestsClickListener(this));
    }
    if (localView2 != null) {
      localView2.setOnClickListener(new ClassicSettingsEditLeagueClickListener(this));
    }
    if (localView3 != null) {
      localView3.setOnClickListener(new ClassicSettingsEditParticipantsClickListener(this));
    }
    onViewsBound();
  }
  
  private void readIntentExtras()
  {
    Bundle localBundle = getIntent().getExtras();
    // No extras leaves the fields as they were; otherwise only keys that are present overwrite
    // their fields.
    if (localBundle != null)
    {
      if (localBundle.containsKey("PRE_RAFFLE_INFO_OBJECT")) {
        // The cast throws ClassCastException if the value stored under this key is of another
        // type.
        this.preRaffleInfo = ((CreateLeagueVO)localBundle.getSerializable("PRE_RAFFLE_INFO_OBJECT"));
      }
      if (localBundle.containsKey("LEAGUE_SLUG")) {
        this.leagueSlug = localBundle.getString("LEAGUE_SLUG");
      }
      if (localBundle.containsKey("TEAM_OWNER_ID")) {
        // Set only when the key is present, so getInt's default of 0 is never written for a
        // missing key.
        this.teamOwnerId = localBundle.getInt("TEAM_OWNER_ID");
      }
    }
  }
  
  @Override
  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    // Runs after the parent has stored the new Intent, since readIntentExtras reads through
    // getIntent().
    readIntentExtras();
  }
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Only request code 4345 reaches handleResult, together with the result code and the returned
    // Intent, which can be null. For example, request 4345 with result code -1 calls
    // handleResult(-1, data), while any other request code stops after the parent's handling.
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
