/*
 * Completes InviteTeamsActivity: onCreate injects the tracker, view helper, presenter and session
 * helper and copies the league slug, team owner id and edit-mode flag from the intent before the
 * superclass onCreate, then sets the search-teams layout. The notifier's onViewChanged callback
 * binds the toolbar, list, search field and empty-state views, wires the back image and
 * total-invites text, and calls afterViews. It also supplies the invite menu, unpacks team lists
 * returned under request code 4323 and defers displayTeams to the UI thread.
 */
package br.com.ralratro.cartolafc.presentation.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.ArrayList;
import java.util.List;

public final class InviteTeamsActivity_
  extends InviteTeamsActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * Registration in injectDependencies attaches to this notifier because onCreate has just
   * installed it; the setContentView overloads fire it.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier injector_= new org.androidannotations.api.view.OnViewChangedNotifier();

  // Lets the delayed runnable reach the superclass implementation.
  static void runSuperDisplayTeams(InviteTeamsActivity_ activity, List teams) {
    activity.superDisplayTeams(teams);
  }

  // Injects dependencies with this activity's notifier in place, then restores the previous one.
  @Override
  public void onCreate(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier viewChangeNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.injector_);
    this.injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewChangeNotifier);
    // The layout is set only after super.onCreate, so no view field is bound while the superclass
    // onCreate runs.
    this.setContentView(R.layout.activity_search_teams);
  }

  private void injectDependencies(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    tracker = br.com.ralratro.cartolafc.common.tracker.AnalyticsTracker_.getInstance(this);
    viewHelper = br.com.ralratro.cartolafc.presentation.views.helper.InviteTeamsViewHelper_.getInstance(this);
    presenter = br.com.ralratro.cartolafc.presentation.presenter.InviteTeamsPresenter_.getInstance((Context) this);
    domainHelper = br.com.ralratro.cartolafc.domain.SessionHelper_.getInstance(this);
    // Extras are read here, before super.onCreate, so leagueSlug, teamOwnerId and editMode are
    // already set when the superclass onCreate starts.
    readExtras();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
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

  public static InviteTeamsActivityIntentBuilder createBuilder(Context context) {
    return new InviteTeamsActivityIntentBuilder(context);
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
    titleView = ((AppCompatTextView) finder.findViewById(R.id.view_toolbar_title) );
    toolbar = ((Toolbar) finder.findViewById(R.id.view_toolbar_back) );
    backImage = ((AppCompatImageView) finder.findViewById(R.id.view_toolbar_image_view_back) );
    recyclerView = ((RecyclerView) finder.findViewById(R.id.activity_invite_recyclerview) );
    progressBar = ((ProgressBar) finder.findViewById(R.id.activity_invite_progress) );
    totalInvitesView = ((AppCompatTextView) finder.findViewById(R.id.activity_invite_textview_total_invites) );
    emptyInvitesView = ((AppCompatTextView) finder.findViewById(R.id.activity_invite_textview_empty_invites) );
    searchEditText = ((AppCompatEditText) finder.findViewById(R.id.activity_invite_editext_search) );
    emptySearchLayout = ((LinearLayoutCompat) finder.findViewById(R.id.activity_invite_linear_layout_empty_search) );
    emptyView = ((AppCompatTextView) finder.findViewById(R.id.activity_invite_text_view_empty) );
    // Listeners go only on views that were found; afterViews is still called if either is absent.
    if (backImage != null) {
      backImage.setOnClickListener(new InviteTeamsBackClickListener(this));
    }
    if (totalInvitesView != null) {
      totalInvitesView.setOnClickListener(new InviteTeamsTotalInvitesClickListener(this));
    }
    afterViews();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflates the invite menu first, then defers to the superclass, whose return value decides
    // whether the menu is shown.
    getMenuInflater().inflate(R.menu.menu_invite_teams, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Selecting the invite item is consumed here by returning true; any other item falls through
    // to the superclass.
    if (item.getItemId() == R.id.menu_invite_teams_item_invite) {
      onInviteItemSelected();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void readExtras() {
        // Each of the three keys is copied only when present; a missing Bundle or key leaves the
        // field as it was, so editMode, for example, keeps its previous value when
        // SETTINGS_EDIT_MODE is absent.
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("LEAGUE_SLUG"))
                this.leagueSlug = extras.getString("LEAGUE_SLUG");

            if (extras.containsKey("TEAM_OWNER_ID"))
                this.teamOwnerId = extras.getInt("TEAM_OWNER_ID");

            if(extras.containsKey("SETTINGS_EDIT_MODE"))
                this.editMode = extras.getBoolean("SETTINGS_EDIT_MODE");
        }
  }

  @Override
  public void setIntent(Intent newIntent) {
        // Refreshes the fields from the replacement intent under the same present-keys rule.
        super.setIntent(newIntent);
        this.readExtras();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 4323 :
      // A null Intent or one without extras is replaced by an empty Bundle, whose getSerializable
      // returns null, so a result delivered with no data calls handleTeamsResult with the result
      // code and a null list.
      handleTeamsResult(resultCode , (ArrayList<TeamVO> )(data!=null&&data.getExtras()!=null?data.getExtras():new Bundle()).getSerializable("extra_list_teams_vo") );
      break;
    }
  }

  // Runs the superclass implementation on the UI thread after a 500 ms delay.
  @Override
  public void displayTeams(final List<TeamVO> teams) {
    // Returns at once and captures the teams reference in the runnable; calls from
    // InviteTeamsActivity code are deferred too, since this override takes precedence.
    org.androidannotations.api.UiThreadExecutor.runTask("", new InviteTeamsDelayedDisplayRunnable(this, teams), 500l);
  }

  /**
   * Only this class can invoke super.displayTeams, so this private method does it and
   * runSuperDisplayTeams forwards to it.
   */
  private void superDisplayTeams(List teams) {
    super.displayTeams(teams);
  }

}
