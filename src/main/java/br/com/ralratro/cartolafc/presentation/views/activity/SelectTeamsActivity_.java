/*
 * Sets up the team-search screen on top of SearchTeamsBaseActivity. onCreate fills the presenter
 * and helper fields, runs the parent's onCreate and inflates activity_search_teams. Setting that
 * layout fires onViewChanged, which binds the list, the search field and the confirm and back
 * controls, then calls onViewsBound. showTeams and refreshList are overridden to post the parent's
 * versions to the UI thread half a second later, reaching them through the static access methods
 * and the private super* bridges. onActivityResult forwards only request code 6546 to
 * handleResult.
 */
package br.com.ralratro.cartolafc.presentation.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.analytics.AnalyticsHelper;
import br.com.ralratro.cartolafc.common.custom.CustomButton;
import br.com.ralratro.cartolafc.common.custom.ErrorViewHelper;
import br.com.ralratro.cartolafc.common.search.TeamSearchHelper;
import br.com.ralratro.cartolafc.common.tracking.AnalyticsTracker;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.presenters.SearchTeamsPresenterFactory;
import br.com.ralratro.cartolafc.presentation.views.helpers.SearchTeamsViewHelper;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.List;

public final class SelectTeamsActivity_
  extends SearchTeamsBaseActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  
  // Lets the delayed runnables reach the superclass implementations
  static void accessSuperRefreshList(SelectTeamsActivity_ paramActivity)
  {
    paramActivity.superRefreshList();
  }
  
  /**
   * Same kind of bridge for showTeams; the list is passed through unchanged.
   */
  static void accessSuperShowTeams(SelectTeamsActivity_ paramActivity, List paramList)
  {
    paramActivity.superShowTeams(paramList);
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Swap in this activity's notifier while its dependencies are injected
    OnViewChangedNotifier localViewChangeNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    initServices(paramBundle);
    // The fields set by initServices, and this activity's registration on its own notifier, are in
    // place before the parent's onCreate runs.
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewChangeNotifier);
    // Inflating here triggers onViewChanged through the overridden setContentView below.
    setContentView(R.layout.activity_search_teams);
  }
  
  private void initServices(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.searchTeamsPresenter = SearchTeamsPresenterFactory.getInstance(this);
    this.analyticsHelper = AnalyticsHelper.getInstance(this);
    this.teamSearchHelper = TeamSearchHelper.getInstance(this);
    this.searchTeamsViewHelper = SearchTeamsViewHelper.getInstance(this);
    this.analyticsTracker = AnalyticsTracker.getInstance(this);
    this.errorViewHelper = ErrorViewHelper.getInstance(this);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Firing after the layout is set lets onViewChanged find the new views; any later
    // setContentView call binds them again.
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
  
  public static SelectTeamsIntentBuilder fragmentBuilder(Fragment paramFragment)
  {
    return new SelectTeamsIntentBuilder(paramFragment);
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // Lookups yield null for ids absent from the current layout, and each cast assumes the id
    // names a view of the cast type.
    this.totalInvitesTextView = ((AppCompatTextView)paramHasViews.findViewById(R.id.activity_invite_textview_total_invites));
    this.toolbarTitle = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_toolbar_title));
    this.emptyInvitesTextView = ((AppCompatTextView)paramHasViews.findViewById(R.id.activity_invite_textview_empty_invites));
    this.emptyTextView = ((AppCompatTextView)paramHasViews.findViewById(R.id.activity_invite_text_view_empty));
    this.searchEditText = ((AppCompatEditText)paramHasViews.findViewById(R.id.activity_invite_editext_search));
    this.recyclerView = ((RecyclerView)paramHasViews.findViewById(R.id.activity_invite_recyclerview));
    this.confirmButton = ((CustomButton)paramHasViews.findViewById(R.id.view_confirm_button));
    this.progressBar = ((ProgressBar)paramHasViews.findViewById(R.id.activity_invite_progress));
    this.backImageView = ((AppCompatImageView)paramHasViews.findViewById(R.id.view_toolbar_image_view_back));
    this.confirmLayout = ((LinearLayoutCompat)paramHasViews.findViewById(R.id.view_confirm_linear_layout));
    this.emptySearchLayout = ((LinearLayoutCompat)paramHasViews.findViewById(R.id.activity_invite_linear_layout_empty_search));
    // Only the confirm button and the back arrow get click listeners here, each guarded against a
    // missing view.
    if (this.confirmButton != null) {
      this.confirmButton.setOnClickListener(new SelectTeamsConfirmClickListener(this));
    }
    if (this.backImageView != null) {
      this.backImageView.setOnClickListener(new SelectTeamsBackClickListener(this));
    }
    onViewsBound();
  }
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Only request code 6546 is handled; just the result code is passed on, and the returned
    // Intent is not used. For example, request code 6546 with result code -1 ends in
    // handleResult(-1), while any other request code stops after the parent's handling.
    switch (paramInt1)
    {
    case 6546:
      handleResult(paramInt2);
      break;
    default:
      break;
    }
  }
  
  @Override
  public void showTeams(List<TeamVO> paramList)
  {
    // Posts the parent's showTeams to the main thread 500 ms later instead of running it now; the
    // empty string is the task id given to UiThreadExecutor, and the list is handed to the
    // runnable.
    UiThreadExecutor.runTask("", new SelectTeamsShowListRunnable(this, paramList), 500L);
  }
  
  @Override
  public void refreshList()
  {
    // Likewise delays the parent's refreshList by 500 ms on the main thread, so a caller sees no
    // refresh until that delay has passed.
    UiThreadExecutor.runTask("", new SelectTeamsRefreshRunnable(this), 500L);
  }
  
  /**
   * Private bridges to the parent's implementations, needed because the overrides above no longer
   * call them directly.
   */
  private void superRefreshList()
  {
    super.refreshList();
  }
  
  private void superShowTeams(List paramList)
  {
    super.showTeams(paramList);
  }
}
