/*
 * Completes FilterActivity: onCreate injects the filter presenter, view factory and three helpers
 * with this instance's notifier installed, runs the superclass onCreate, then sets the filter
 * layout, which fires onViewChanged to bind the progress bar, header, footer, recycler and buttons
 * before calling afterViews. delayedUiUpdate is overridden to defer the superclass body onto the
 * UI thread, reaching it through a private super-call method and a package-level static method.
 */
package br.com.ralratro.cartolafc.presentation.views.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import br.com.ralratro.cartolafc.R;

public final class FilterActivity_
  extends FilterActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * Notifier that collects this activity's view-change registration; each setContentView overload
   * fires it.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier injector_= new org.androidannotations.api.view.OnViewChangedNotifier();

  // Lets the delayed runnable reach the superclass implementation.
  static void runSuperDelayedUiUpdate(FilterActivity_ activity) {
    activity.superDelayedUiUpdate();
  }

  // Injects dependencies with this activity's notifier in place, then restores the previous one.
  @Override
  public void onCreate(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier viewChangeNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.injector_);
    this.injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewChangeNotifier);
    // Placed after super.onCreate, so the view fields are still unbound while the superclass
    // onCreate runs.
    this.setContentView(R.layout.activity_filter);
  }

  private void injectDependencies(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    presenter = br.com.ralratro.cartolafc.presentation.presenter.FilterPresenter_.getInstance((Context) this);
    viewFactory = br.com.ralratro.cartolafc.presentation.views.helper.FilterViewFactory_.getInstance((Context) this);
    cache = br.com.ralratro.cartolafc.common.tracker.AnalyticsTracker_.getInstance(this);
    analyticsHelper = br.com.ralratro.cartolafc.common.analytics.AnalyticsHelper_.getInstance(this);
    // Unlike the other activities here, no intent extras are copied into fields.
    domainHelper = br.com.ralratro.cartolafc.domain.SessionHelper_.getInstance(this);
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

  public static FilterActivityIntentBuilder createBuilder(Context context) {
    return new FilterActivityIntentBuilder(context);
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
    progressBar = ((ProgressBar) finder.findViewById(R.id.activity_filter_progress) );
    titleView = ((AppCompatTextView) finder.findViewById(R.id.view_modal_header_textview_title) );
    footerView = finder.findViewById(R.id.include_view_footer_market_filter);
    recyclerView = ((RecyclerView) finder.findViewById(R.id.activity_filter_recyclerview) );
    linearLayout = ((LinearLayout) finder.findViewById(R.id.activity_filter_linear_layout) );
    closeButton = ((AppCompatImageView) finder.findViewById(R.id.view_modal_header_imageview_close) );
    filterButton = ((AppCompatButton) finder.findViewById(R.id.view_footer_market_filter_filter) );
    clearFiltersButton = ((AppCompatButton) finder.findViewById(R.id.view_footer_market_filter_clear_filters) );
    // Only the close button receives a listener here; filterButton and clearFiltersButton are
    // bound but left without one.
    if (closeButton != null) {
      closeButton.setOnClickListener(new FilterCloseClickListener(this));
    }
    afterViews();
  }

  // Runs the superclass implementation on the UI thread after a 20 ms delay.
  @Override
  public void delayedUiUpdate() {
    // Returns immediately; because the method is overridden, calls made from FilterActivity code
    // on this instance are deferred as well, and the superclass body runs on the UI thread once
    // the delay has passed.
    org.androidannotations.api.UiThreadExecutor.runTask("", new FilterDelayedUiUpdateRunnable(this), 20l);
  }

  private void superDelayedUiUpdate() {
    // A super call cannot be made from another class, so this private method performs it and
    // runSuperDelayedUiUpdate exposes it within the package.
    super.delayedUiUpdate();
  }

}
