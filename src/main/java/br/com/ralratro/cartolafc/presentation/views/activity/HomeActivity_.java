/*
 * Completes HomeActivity, the screen built on the base layout with toolbar, drawer, navigation
 * view and an error panel. onCreate installs this instance's notifier, injects the application
 * object and seven helper and presenter singletons, runs the superclass onCreate and sets the
 * layout; the resulting onViewChanged call binds the views, wires the error button and error close
 * view, then runs afterViews followed by setupHomeViews. Results for one request code are
 * forwarded to handleActivityResult.
 */
package br.com.ralratro.cartolafc.presentation.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.presenter.LeagueService_;

public final class HomeActivity_
  extends HomeActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * Receives this activity's registration because onCreate makes it the current notifier before
   * injectDependencies runs.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier injector_= new org.androidannotations.api.view.OnViewChangedNotifier();

  // Injects dependencies with this activity's notifier in place, then restores the previous one.
  @Override
  public void onCreate(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier viewChangeNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.injector_);
    this.injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewChangeNotifier);
    // Inflating activity_base fires the notifier, so afterViews and setupHomeViews run from inside
    // this call, after the superclass onCreate has returned.
    this.setContentView(R.layout.activity_base);
  }

  private void injectDependencies(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The application object comes from a static accessor that takes no context, unlike the
    // helpers below.
    app = ElravexApplication_.getInstance();
    accountManager = br.com.ralratro.cartolafc.common.analytics.AnalyticsHelper_.getInstance(this);
    homePresenter = br.com.ralratro.cartolafc.presentation.presenter.HomePresenter_.getInstance((Context) this);
    gvHelper = LeagueService_.getInstance((Context) this);
    userHelper = br.com.ralratro.cartolafc.model.helper.UserHelper_.getInstance(this);
    domainHelper = br.com.ralratro.cartolafc.domain.SessionHelper_.getInstance(this);
    drawerHelper = br.com.ralratro.cartolafc.common.custom.ErrorViewHelper_.getInstance(this);
    cache = br.com.ralratro.cartolafc.common.tracker.AnalyticsTracker_.getInstance(this);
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

  public static HomeActivityIntentBuilder createBuilder(Context context) {
    return new HomeActivityIntentBuilder(context);
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
    toolbar = ((Toolbar) finder.findViewById(R.id.view_toolbar_back) );
    contentFrame = ((FrameLayout) finder.findViewById(R.id.view_toolbar_content_main) );
    titleView = ((AppCompatTextView) finder.findViewById(R.id.view_toolbar_title) );
    progressBar = ((ProgressBar) finder.findViewById(R.id.activity_base_progress) );
    // Kept as a plain View, while the error widgets below are typed casts that throw
    // ClassCastException if a view of another type carries that id.
    contentContainer = finder.findViewById(R.id.activity_base_content_container);
    errorTitle = ((AppCompatTextView) finder.findViewById(R.id.view_error_title) );
    errorDescription = ((AppCompatTextView) finder.findViewById(R.id.view_error_description) );
    errorButton = ((AppCompatButton) finder.findViewById(R.id.view_error_button) );
    errorContent = ((LinearLayoutCompat) finder.findViewById(R.id.view_error_content) );
    navigationView = ((NavigationView) finder.findViewById(R.id.navigation_view) );
    drawer = ((DrawerLayout) finder.findViewById(R.id.drawer) );
    // The error close view is held only in this local variable, so nothing outside this method
    // keeps a reference to it.
    View view_view_error_content_imageview_close_ = finder.findViewById(R.id.view_error_content_imageview_close);
    if (errorButton != null) {
      errorButton.setOnClickListener(new HomeErrorButtonClickListener(this));
    }
    if (view_view_error_content_imageview_close_ != null) {
      view_view_error_content_imageview_close_.setOnClickListener(new HomeErrorCloseClickListener(this));
    }
    // afterViews runs before setupHomeViews, so setupHomeViews sees whatever state afterViews has
    // set up.
    afterViews();
    setupHomeViews();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 5846 is handled; the result code is passed on without the returned Intent,
    // and every other code goes only to the superclass.
    switch (requestCode) {
      case 5846 :
      handleActivityResult(resultCode );
      break;
    }
  }

}
