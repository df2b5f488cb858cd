/*
 * Completes CreatedLordeTiaActivity: during onCreate it registers with its own notifier, injects
 * four helper and presenter singletons and copies the SLUG and NAME extras into slug and
 * leagueName, all before the superclass onCreate runs. Setting the created-league layout
 * afterwards fires the notifier, and onViewChanged then looks up the header and content views,
 * reuses the content view as the container, hooks up the close and go-to-league buttons and calls
 * afterViews last.
 */
package br.com.ralratro.cartolafc.presentation.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.custom.CustomButton;

/**
 * Subclass that binds views, click listeners and intent extras for CreatedLordeTiaActivity;
 * these overrides run only when this class is the one launched.
 */
public final class CreatedLordeTiaActivity_
  extends CreatedLordeTiaActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * Installed as the current notifier only for the span of injectDependencies and super.onCreate,
   * so this activity's registration lands on it rather than on whichever notifier was current
   * before.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier injector_= new org.androidannotations.api.view.OnViewChangedNotifier();

  // Injects dependencies with this activity's notifier in place, then restores the previous one.
  @Override
  public void onCreate(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier viewChangeNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.injector_);
    this.injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewChangeNotifier);
    // Inflating the layout here is what triggers onViewChanged; until then titleView,
    // goToLeagueButton and the other view fields are null.
    this.setContentView(R.layout.activity_created_classic_league);
  }

  private void injectDependencies(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    accountManager = br.com.ralratro.cartolafc.common.analytics.AnalyticsHelper_.getInstance(this);
    cache = br.com.ralratro.cartolafc.common.tracker.AnalyticsTracker_.getInstance(this);
    domainHelper = br.com.ralratro.cartolafc.domain.SessionHelper_.getInstance(this);
    adapterFactory = br.com.ralratro.cartolafc.presentation.presenter.CreatedLordeTiaPresenter_.getInstance((Context) this);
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

  /**
   * Only wraps the given context in a builder; no activity is started by this call.
   */
  public static CreatedLordeTiaActivityIntentBuilder createBuilder(Context context) {
    return new CreatedLordeTiaActivityIntentBuilder(context);
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
    contentView = finder.findViewById(R.id.activity_created_classic_league_content_main);
    titleView = ((TextView) finder.findViewById(R.id.view_modal_header_textview_title) );
    successTextView = ((AppCompatTextView) finder.findViewById(R.id.activity_created_classic_league_textview_success) );
    goToLeagueButton = ((CustomButton) finder.findViewById(R.id.activity_created_classic_league_button_go_to_league) );
    titleTextView = ((AppCompatTextView) finder.findViewById(R.id.activity_created_classic_league_textview_title) );
    descriptionView = ((AppCompatTextView) finder.findViewById(R.id.activity_created_classic_league_textview_description) );
    closeButton = ((AppCompatImageView) finder.findViewById(R.id.view_modal_header_imageview_close) );
    // containerView refers to the same object as contentView, cast to LinearLayoutCompat; a null
    // content view stays null, and one of another type throws ClassCastException at this cast.
    containerView = ((LinearLayoutCompat) contentView);
    if (closeButton != null) {
      closeButton.setOnClickListener(new CreatedLordeTiaCloseClickListener(this));
    }
    // Each button gets a listener only when its id was found, so a layout without the go-to-league
    // button still has the rest bound.
    if (goToLeagueButton != null) {
      goToLeagueButton.setOnClickListener(new CreatedLordeTiaGoToLeagueClickListener(this));
    }
    // afterViews runs after both listeners are set.
    afterViews();
  }

  private void readExtras() {
        final Bundle extras = getIntent().getExtras();
        // With no extras at all, slug and leagueName keep their prior values; the same holds for
        // either key that is missing.
        if (extras != null) {
            if (extras.containsKey("SLUG"))
                this.slug = extras.getString("SLUG");

            if (extras.containsKey("NAME"))
                this.leagueName = extras.getString("NAME");
        }
  }

  @Override
  public void setIntent(Intent newIntent) {
        // Copies the new intent's SLUG and NAME over the current fields when present.
        super.setIntent(newIntent);
        this.readExtras();
  }

}
