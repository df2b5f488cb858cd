/*
 * Prepares CompareTeamsActivity around its own setup: onCreate installs this instance's notifier,
 * injects the presenter and helper singletons, reads the friend team, partial title and market
 * status from the intent, runs the superclass onCreate and then sets the compare-teams layout.
 * Each setContentView overload fires the notifier, which calls onViewChanged to look up the
 * recycler, header and container views, attach the close listener and finally call afterViews.
 */
package br.com.ralratro.cartolafc.presentation.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

public final class CompareTeamsActivity_
  extends CompareTeamsActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * Per-instance notifier; onViewChanged is reached through it only because injectDependencies
   * registers this activity while onCreate has it installed as the current notifier.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier injector_= new org.androidannotations.api.view.OnViewChangedNotifier();

  // Injects dependencies with this activity's notifier in place, then restores the previous one.
  @Override
  public void onCreate(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier viewChangeNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.injector_);
    this.injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewChangeNotifier);
    // Runs after super.onCreate, so the superclass onCreate sees injected helpers and extras but
    // every view field is still null until this call triggers onViewChanged.
    this.setContentView(R.layout.activity_compare_teams);
  }

  private void injectDependencies(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    teamsPresenter = br.com.ralratro.cartolafc.presentation.presenter.CompareTeamsPresenter_.getInstance((Context) this);
    imageLoader = br.com.ralratro.cartolafc.common.analytics.AnalyticsHelper_.getInstance(this);
    tracker = br.com.ralratro.cartolafc.presentation.views.helper.CompareTeamsTracker_.getInstance(this);
    readExtras();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Because every overload fires the notifier, a later setContentView call rebinds all view
    // fields and runs afterViews again.
    this.injector_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(
      View view,
      ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    this.injector_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    this.injector_.notifyViewChanged(this);
  }

  public static CompareTeamsActivityIntentBuilder createBuilder(Fragment context) {
    return new CompareTeamsActivityIntentBuilder(context);
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
    recyclerView = ((RecyclerView) finder.findViewById(R.id.activity_compare_teams_recycler) );
    closeButton = ((AppCompatImageView) finder.findViewById(R.id.view_modal_header_imageview_close) );
    titleView = ((AppCompatTextView) finder.findViewById(R.id.view_modal_header_textview_title) );
    containerView = ((LinearLayoutCompat) finder.findViewById(R.id.activity_compare_teams_container) );
    // A view id missing from the layout gives null, so the listener is attached only when the
    // close view exists; afterViews runs either way.
    if (closeButton != null) {
      closeButton.setOnClickListener(new CompareTeamsCloseClickListener(this));
    }
    afterViews();
  }

  private void readExtras() {
        final Bundle extras = getIntent().getExtras();
        // getExtras is null when the intent carries none; each key is copied only if present, so
        // an absent key leaves its field with whatever value it already held.
        if (extras != null) {
            if (extras.containsKey("FRIEND_OBJECT"))
                friendTeam = (MyTeamVO) extras.getSerializable("FRIEND_OBJECT");

            if (extras.containsKey("COMPARE_PARTIAL_TITLE"))
                this.partialTitle = extras.getString("COMPARE_PARTIAL_TITLE");

            if (extras.containsKey("COMPARE_TEAMS_MARKET_STATUS"))
                this.marketStatus = extras.getInt("COMPARE_TEAMS_MARKET_STATUS");
        }
  }

  @Override
  public void setIntent(Intent newIntent) {
        // Re-reading after the swap lets the new intent's extras overwrite the fields; keys it
        // omits keep the values from the earlier intent.
        super.setIntent(newIntent);
        this.readExtras();
  }

}
