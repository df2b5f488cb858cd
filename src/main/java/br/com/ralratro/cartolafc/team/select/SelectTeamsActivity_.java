/*
 * Sets up an activity for choosing teams. onCreate builds its colors, adapter and presenter, reads
 * settings from the intent extras and then from any saved state, and sets the layout. Each
 * setContentView overload fires the activity's notifier with the activity as its ViewFinder.
 * injectViews looks up the screen's views and links the presenter and adapter back to the
 * activity. It also configures the list and toolbar, derives the follow limit from isPro and
 * labels the footer from type, then records a tracked screen. onSaveInstanceState writes the
 * fields under the same keys onCreate reads, and setIntent rereads the extras.
 */
package br.com.ralratro.cartolafc.team.select;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.OnViewChangedNotifier;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import compat.ColorResolver;
import teamselection.SelectTeamsActivity;
import teamselection.SelectTeamsAdapter;
import teamselection.SelectTeamsClickListener;
import teamselection.SelectTeamsPresenter;
import teamselection.SelectTeamsPresenterImpl;
import teamselection.SelectTeamsScrollListener;
import viewinjection.ViewFinder;
import viewinjection.ViewInjectionTarget;

public final class SelectTeamsActivity_ extends SelectTeamsActivity implements ViewFinder, ViewInjectionTarget {
  public static final int defaultValue;

  public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  @Override
  public final void injectViews(ViewFinder finder) {
    this.toolbar = finder.findView(br.com.ralratro.cartolafc.R.id.activity_select_teams_custom_view_toolbar);
    this.recyclerView = finder.findView(br.com.ralratro.cartolafc.R.id.activity_select_teams_recycler_view);
    this.nestedScrollView = finder.findView(br.com.ralratro.cartolafc.R.id.activity_select_teams_nested_scroll);
    this.progressBar = finder.findView(br.com.ralratro.cartolafc.R.id.activity_select_teams_progress);
    this.totalTeamsTextView = finder.findView(br.com.ralratro.cartolafc.R.id.activity_select_teams_text_view_total_teams);
    this.emptyView = finder.findView(br.com.ralratro.cartolafc.R.id.activity_select_teams_custom_empty_view);
    this.errorView = finder.findView(br.com.ralratro.cartolafc.R.id.activity_select_teams_custom_error_view);
    this.footerButton = finder.findView(br.com.ralratro.cartolafc.R.id.activity_select_teams_custom_view_footer_button);
    // The presenter's view is set to this activity, so every later cast of
    // selectTeamsPresenter.view to SelectTeamsActivity refers back to this same instance.
    SelectTeamsPresenter selectTeamsPresenter = this.presenter;
    selectTeamsPresenter.view = this;
    this.adapter.listener = this;
    // The layout manager is created from the base context. The adapter, with its listener already
    // pointing at this activity, and a scroll listener wrapping the activity are attached
    // afterwards.
    this.recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
    this.recyclerView.setAdapter(this.adapter);
    this.recyclerView.addOnScrollListener(new SelectTeamsScrollListener(this));
    SelectTeamsActivity activity = (SelectTeamsActivity) selectTeamsPresenter.view;
    // The left-click, search and focus listeners are installed before initialize() is called on
    // the toolbar.
    activity.toolbar.setClickLeftListener(new SelectTeamsClickListener(activity, 0));
    activity.toolbar.setSearchListener(activity);
    activity.toolbar.setFocusListener(activity);
    activity.toolbar.initialize();
    activity = (SelectTeamsActivity) selectTeamsPresenter.view;
    // The limit comes from integer resources: number_twenty when isPro is true and number_ten
    // otherwise. Because this runs after onCreate restores state, it overwrites any saved
    // maxQuantityFollowed each time views are injected.
    activity.maxQuantityFollowed = (activity.isPro ? activity.getResources().getInteger(br.com.ralratro.cartolafc.R.integer.number_twenty) : activity.getResources().getInteger(br.com.ralratro.cartolafc.R.integer.number_ten));
    activity = (SelectTeamsActivity) selectTeamsPresenter.view;
    activity.footerButton.setListener(activity);
    // A type of 1298 labels the footer with the invite string and any other type uses save.
    // refresh() runs after both the listener and the label are set.
    activity.footerButton.setLabel(activity.type == 1298 ? activity.getString(br.com.ralratro.cartolafc.R.string.invite) : activity.getString(br.com.ralratro.cartolafc.R.string.save));
    activity.footerButton.refresh();

    // Track the screen that matches the selection type
    activity = (SelectTeamsActivity) selectTeamsPresenter.view;
    // Type 1298 tracks one of two invite screens, chosen by isLeagueKnockout. Type 2343 tracks the
    // team-comparison screen, and any other type tracks nothing.
    int type = activity.type;
    if (type == 1298) {
      if (activity.isLeagueKnockout) {
        activity.getTracker().trackScreen("#!/mata-mata/gerenciar/convidar-a-galera");
      } else {
        activity.getTracker().trackScreen("#!/classica/gerenciar/convidar-a-galera");
      }
    } else if (type == 2343) {
      activity.getTracker().trackScreen("#!/comparacao-de-times/escolher-times");
    }
  }

  /**
   * Each field changes only when its key is present, so a missing key keeps the current value and
   * a null extras Bundle changes nothing.
   */
  public final void readIntentExtras() {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      if (extras.containsKey("EXTRA_SLUG")) {
        this.slug = extras.getString("EXTRA_SLUG");
      }
      if (extras.containsKey("extra_is_pro")) {
        this.isPro = extras.getBoolean("extra_is_pro");
      }
      if (extras.containsKey("extra_is_league_knockout")) {
        this.isLeagueKnockout = extras.getBoolean("extra_is_league_knockout");
      }
      if (extras.containsKey("extra_type")) {
        this.type = extras.getInt("extra_type");
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Register this activity with its own notifier, then restore the previous one
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The colors are resolved before super.onCreate, so they are ready before the layout is set.
    this.grayColor = ColorResolver.getColor(this, br.com.ralratro.cartolafc.R.color.gray_03_100);
    this.orangeColor = ColorResolver.getColor(this, br.com.ralratro.cartolafc.R.color.orange_01_100);
    this.adapter = new SelectTeamsAdapter();
    this.presenter = new SelectTeamsPresenterImpl(this);
    readIntentExtras();
    // Saved state is read after the extras, so it wins. For example, a type from the intent is
    // replaced by the saved type. Missing keys give null, 0 or false, and the list casts are
    // unchecked raw ArrayList casts.
    if (savedInstanceState != null) {
      this.slug = savedInstanceState.getString("slug");
      this.isPro = savedInstanceState.getBoolean("isPro");
      this.isLeagueKnockout = savedInstanceState.getBoolean("isLeagueKnockout");
      this.type = savedInstanceState.getInt("type");
      this.origin = savedInstanceState.getInt("origin");
      this.teamList = (ArrayList) savedInstanceState.getSerializable("teamList");
      this.recommendationFriends = (ArrayList) savedInstanceState.getSerializable("recommendationFriends");
      this.defaultTeamList = (ArrayList) savedInstanceState.getSerializable("defaultTeamList");
      this.currentQuery = savedInstanceState.getString("currentQuery");
      this.maxQuantityFollowed = savedInstanceState.getInt("maxQuantityFollowed");
    }
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    // The layout is set last, so injection runs only after every field above has been assigned.
    setContentView(br.com.ralratro.cartolafc.R.layout.activity_select_teams);
  }

  @Override
  public final void onSaveInstanceState(Bundle savedInstanceState) {
    // The keys written here must stay identical to the ones onCreate reads back.
    super.onSaveInstanceState(savedInstanceState);
    savedInstanceState.putString("slug", this.slug);
    savedInstanceState.putBoolean("isPro", this.isPro);
    savedInstanceState.putBoolean("isLeagueKnockout", this.isLeagueKnockout);
    savedInstanceState.putInt("type", this.type);
    savedInstanceState.putInt("origin", this.origin);
    savedInstanceState.putSerializable("teamList", this.teamList);
    savedInstanceState.putSerializable("recommendationFriends", this.recommendationFriends);
    savedInstanceState.putSerializable("defaultTeamList", this.defaultTeamList);
    savedInstanceState.putString("currentQuery", this.currentQuery);
    savedInstanceState.putInt("maxQuantityFollowed", this.maxQuantityFollowed);
  }

  @Override
  public final void setContentView(int layoutResId) {
    super.setContentView(layoutResId);
    // The notifier fires only after the layout is attached, so findView can reach the new
    // children.
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public final void setIntent(Intent intent) {
    super.setIntent(intent);
    // A new intent's extras overwrite the matching fields, but injectViews does not run again, so
    // the footer label and tracked screen keep the earlier type.
    readIntentExtras();
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public final <T extends View> T findView(int id) {
    // findViewById returns null when no view has the id.
    return findViewById(id);
  }

  static {
    defaultValue = 0;
  }
}
