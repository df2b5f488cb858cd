/*
 * Wires the fields of BaseElravexActivity for a purchase screen. Before super.onCreate runs, it
 * loads the buy and payment error messages and injects the presenter, analytics and session
 * helpers. It also reads the automaticBuy and alreadyProUser extras and restores the saved Product
 * and firstRun flag. Inflating activity_elravex_pro then triggers onViewChanged, which binds the
 * header, benefit sections, comparison table, footer and error views, attaches click listeners and
 * calls afterViews. elravexProduct and firstRun survive recreation through onSaveInstanceState and
 * restoreState, while the two extras are re-read whenever setIntent replaces the intent.
 */
package br.com.ralratro.cartolafc.presentation.views.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.custom.CustomButton;
import br.com.ralratro.cartolafc.common.helper.AnalyticsHelper;
import br.com.ralratro.cartolafc.common.tracking.AnalyticsTracker;
import br.com.ralratro.cartolafc.domain.SessionHelper;
import br.com.ralratro.cartolafc.presentation.presenter.ElravexProPresenter;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.selvoro.globovendassdk.Product;

public final class ElravexProActivity_ extends BaseElravexActivity
    implements HasViews, OnViewChangedListener
{
  /**
   * Each setContentView overload calls this per-instance notifier after inflating, which is what
   * runs onViewChanged.
   */
  private final OnViewChangedNotifier viewChangeNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Listeners registered during injection go to this activity's notifier
    final OnViewChangedNotifier previousViewNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangeNotifier);
    // Everything initialize assigns, restored state included, is in place before the base onCreate
    // runs.
    initialize(paramBundle);
    super.onCreate(paramBundle);
    // Restoring the previous notifier limits the swap to this activity's own setup.
    OnViewChangedNotifier.replaceNotifier(previousViewNotifier);
    // Inflating last fires onViewChanged after all injected fields, extras and restored state are
    // set.
    setContentView(R.layout.activity_elravex_pro);
  }

  /**
   * The order matters here. Extras are read first, then saved state. restoreState only touches
   * elravexProduct and firstRun, which the extras never set, so neither step overwrites the other.
   */
  private void initialize(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    Resources localResources = getResources();
    // Both error messages are resolved once from string resources, so they exist before any view
    // is bound or any purchase step runs.
    this.errorMessageBuy = localResources.getString(R.string.elravex_pro_error_message_buy);
    this.errorMessagePayment = localResources.getString(R.string.elravex_pro_error_message_payment);
    // Fills the presenter and helper fields from each type's getInstance_ factory for this
    // context.
    this.presenter = ElravexProPresenter.getInstance_((Context) this);
    this.tracker = AnalyticsTracker.getInstance_(this);
    this.resourceLoader = AnalyticsHelper.getInstance_(this);
    this.sessionHelper = SessionHelper.getInstance_(this);
    readIntentExtras();
    restoreState(paramBundle);
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Notifying after super.setContentView lets onViewChanged find the new views. Every overload
    // does this, so each call rebinds views, re-attaches listeners and runs afterViews again.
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

  public static ElravexProIntentBuilder intentBuilder(Context paramContext)
  {
    // Starts an intent for this activity from any Context, via ElravexProIntentBuilder.
    return new ElravexProIntentBuilder(paramContext);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // findViewById returns null for an id absent from the inflated layout, and that field is then
    // left null.
    this.toolbarTitle = ((TextView)paramHasViews.findViewById(R.id.activity_elravex_pro_toolbar_title));
    this.closeButton = ((AppCompatImageView)paramHasViews.findViewById(R.id.activity_elravex_pro_close));
    this.toolbarLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.activity_elravex_pro_toolbar_layout));
    this.headerTitle = ((TextView)paramHasViews.findViewById(R.id.activity_elravex_pro_header_title));
    this.headerPriceText = ((TextView)paramHasViews.findViewById(R.id.activity_elravex_pro_header_price_text));
    this.button = ((CustomButton)paramHasViews.findViewById(R.id.activity_elravex_pro_button));
    this.headerCancelText = ((TextView)paramHasViews.findViewById(R.id.activity_elravex_pro_header_cancel_text));
    this.moreButton = ((AppCompatImageView)paramHasViews.findViewById(R.id.activity_elravex_pro_more));
    this.headerLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.activity_elravex_pro_header_layout));
    this.leaguesTitle = ((TextView)paramHasViews.findViewById(R.id.activity_elravex_pro_leagues_title));
    this.leaguesDescription = ((TextView)paramHasViews.findViewById(R.id.activity_elravex_pro_leagues_description));
    this.knockoutLeaguesLayout = ((LinearLayout)paramHasViews.findViewById(R.id.activity_elravex_pro_leagues_knockout_layout));
    this.moreLeaguesTitle = ((TextView)paramHasViews.findViewById(R.id.activity_elravex_pro_more_leagues_title));
    this.moreLeaguesDescription = ((TextView)paramHasViews.findViewById(R.id.activity_elravex_pro_more_leagues_description));
    this.moreLeaguesLayout = ((LinearLayout)paramHasViews.findViewById(R.id.activity_elravex_pro_more_leagues_layout));
    this.awardsTitle = ((TextView)paramHasViews.findViewById(R.id.activity_elravex_pro_awards_title));
    this.awardsDescription = ((TextView)paramHasViews.findViewById(R.id.activity_elravex_pro_awards_description));
    this.awardsLayout = ((LinearLayout)paramHasViews.findViewById(R.id.activity_elravex_pro_awards_layout));
    this.customizationTitle = ((TextView)paramHasViews.findViewById(R.id.activity_elravex_pro_customization_title));
    this.customizationDescription = ((TextView)paramHasViews.findViewById(R.id.activity_elravex_pro_customization_description));
    this.customizationLayout = ((LinearLayout)paramHasViews.findViewById(R.id.activity_elravex_pro_customization_layout));
    this.tableTitle = ((TextView)paramHasViews.findViewById(R.id.activity_elravex_pro_table_title));
    this.tableHeaderCartoleiroTitle = ((TextView)paramHasViews.findViewById(R.id.activity_elravex_pro_table_header_cartoleiro_title));
    this.tableHeaderCartoleiroProTitle = ((TextView)paramHasViews.findViewById(R.id.activity_elravex_pro_table_header_cartoleiro_pro_title));
    this.tableValueCartoleiro = ((TextView)paramHasViews.findViewById(R.id.activity_elravex_pro_table_value_cartoleiro));
    this.tableValueCartoleiroPro = ((TextView)paramHasViews.findViewById(R.id.activity_elravex_pro_table_value_cartoleiro_pro));
    this.tableKnockoutCountCartoleiro = ((TextView)paramHasViews.findViewById(R.id.activity_elravex_pro_table_number_knockout_leagues_cartoleiro));
    this.tableKnockoutCountCartoleiroPro = ((TextView)paramHasViews.findViewById(R.id.activity_elravex_pro_table_number_knockout_leagues_cartoleiro_pro));
    this.tableClassicCountCartoleiro = ((TextView)paramHasViews.findViewById(R.id.activity_elravex_pro_table_number_classic_leagues_cartoleiro));
    this.tableClassicCountCartoleiroPro = ((TextView)paramHasViews.findViewById(R.id.activity_elravex_pro_table_number_classic_leagues_cartoleiro_pro));
    this.footerTitle = ((TextView)paramHasViews.findViewById(R.id.activity_elravex_pro_footer_title));
    this.footerButton = ((CustomButton)paramHasViews.findViewById(R.id.activity_elravex_pro_footer_button));
    this.footerCancelText = ((TextView)paramHasViews.findViewById(R.id.activity_elravex_pro_footer_cancel_text));
    this.contentLayout = ((LinearLayout)paramHasViews.findViewById(R.id.activity_elravex_pro_content_layout));
    this.progressBar = ((ProgressBar)paramHasViews.findViewById(R.id.activity_elravex_pro_progress));
    this.rootLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.activity_elravex_pro_root_layout));
    this.contentScroll = ((ScrollView)paramHasViews.findViewById(R.id.activity_elravex_pro_content_scroll));
    this.tableValueLayout = ((PercentRelativeLayout)paramHasViews.findViewById(R.id.activity_elravex_pro_table_value_layout));
    this.errorTitle = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_error_title));
    this.errorDescription = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_error_description));
    this.errorButton = ((AppCompatButton)paramHasViews.findViewById(R.id.view_error_button));
    this.errorContent = ((LinearLayoutCompat)paramHasViews.findViewById(R.id.view_error_content));
    // The error close icon is needed only for its listener, so it is kept in a local.
    View localView = paramHasViews.findViewById(R.id.view_error_content_imageview_close);
    // Five views get listeners here: the header and footer buttons, close, more and the error
    // close icon. errorButton is bound but gets no listener in this method, and each listener is
    // skipped when its view is missing.
    if (this.button != null) {
      this.button.setOnClickListener(new ElravexProHeaderButtonClickListener(this));
    }
    if (this.footerButton != null) {
      this.footerButton.setOnClickListener(new ElravexProFooterButtonClickListener(this));
    }
    if (this.closeButton != null) {
      this.closeButton.setOnClickListener(new ElravexProCloseClickListener(this));
    }
    if (this.moreButton != null) {
      this.moreButton.setOnClickListener(new ElravexProMoreClickListener(this));
    }
    if (localView != null) {
      localView.setOnClickListener(new ElravexProErrorCloseClickListener(this));
    }
    // afterViews runs after every lookup and listener above.
    afterViews();
  }

  private void readIntentExtras()
  {
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      // Each flag is assigned only when its key is present, so a missing key keeps the field's
      // current value instead of resetting it to false.
      if (localBundle.containsKey("automaticBuy")) {
        this.automaticBuy = localBundle.getBoolean("automaticBuy");
      }
      if (localBundle.containsKey("alreadyProUser")) {
        this.alreadyProUser = localBundle.getBoolean("alreadyProUser");
      }
    }
  }

  @Override
  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    // Re-reading keeps automaticBuy and alreadyProUser in step with a replaced intent; nothing
    // else is re-run here.
    readIntentExtras();
  }

  @Override
  public void onSaveInstanceState(Bundle paramBundle)
  {
    // The base state is saved first. The two keys below must match the ones restoreState reads, or
    // the values are lost on recreation.
    super.onSaveInstanceState(paramBundle);
    // A null elravexProduct is stored as null and comes back as null.
    paramBundle.putParcelable("elravexProduct", this.elravexProduct);
    paramBundle.putBoolean("firstRun", this.firstRun);
  }

  private void restoreState(Bundle paramBundle)
  {
    // A null bundle means a fresh start, so the field defaults stay. With a bundle, a missing key
    // yields null for the product and false for firstRun.
    if (paramBundle != null)
    {
      // The cast holds because onSaveInstanceState writes a Product under this key.
      this.elravexProduct = ((Product)paramBundle.getParcelable("elravexProduct"));
      this.firstRun = paramBundle.getBoolean("firstRun");
    }
  }
}
