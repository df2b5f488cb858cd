/*
 * Sets up the sell-player modal on top of SellPlayerBaseActivity. onCreate fills the presenter and
 * helpers, reads the section player list and the sell quantity from the launching Intent, runs the
 * parent's onCreate and inflates activity_sell_player. Setting the layout fires onViewChanged,
 * which binds the header, content layout and recycler view, wires the close icon and calls
 * onViewsBound. setIntent reads the extras again, so a new Intent updates those two fields.
 */
package br.com.ralratro.cartolafc.presentation.views.activity;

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
import br.com.ralratro.cartolafc.common.analytics.AnalyticsHelper;
import br.com.ralratro.cartolafc.common.tracking.AnalyticsTracker;
import br.com.ralratro.cartolafc.presentation.presenters.SellPlayerPresenterFactory;
import br.com.ralratro.cartolafc.presentation.views.helpers.SellPlayerViewHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;

public final class SellPlayerActivity_
  extends SellPlayerBaseActivity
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
    setContentView(R.layout.activity_sell_player);
  }
  
  private void initServices(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.sellPlayerPresenter = SellPlayerPresenterFactory.getInstance(this);
    this.analyticsTracker = AnalyticsTracker.getInstance(this);
    this.analyticsHelper = AnalyticsHelper.getInstance(this);
    this.sellPlayerViewHelper = SellPlayerViewHelper.getInstance(this);
    // Extras are read before the parent's onCreate runs, so sectionPlayers and sellQuantity are
    // already set when it does.
    readIntentExtras();
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Notifying after the layout is set lets onViewChanged see the new views; another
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
  
  public static SellPlayerIntentBuilder fragmentBuilder(Fragment paramFragment)
  {
    return new SellPlayerIntentBuilder(paramFragment);
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.titleTextView = ((AppCompatTextView)paramHasViews.findViewById(R.id.view_modal_header_textview_title));
    this.contentLayout = ((LinearLayoutCompat)paramHasViews.findViewById(R.id.activity_sell_player_linear_layout));
    this.closeImageView = ((AppCompatImageView)paramHasViews.findViewById(R.id.view_modal_header_imageview_close));
    this.recyclerView = ((RecyclerView)paramHasViews.findViewById(R.id.activity_sell_player_recycler_view));
    // titleView is set to the same object as titleTextView, so both fields refer to the header
    // title or are both null.
    this.titleView = this.titleTextView;
    if (this.closeImageView != null) {
      this.closeImageView.setOnClickListener(new SellPlayerCloseClickListener(this));
    }
    onViewsBound();
  }
  
  private void readIntentExtras()
  {
    // With no extras nothing changes. With extras, each field is overwritten only when its key is
    // present, so a missing key keeps the previous value.
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      if (localBundle.containsKey("SECTION_PLAYERS_LIST")) {
        // The cast throws ClassCastException if the stored value is not an ArrayList.
        this.sectionPlayers = ((ArrayList)localBundle.getSerializable("SECTION_PLAYERS_LIST"));
      }
      if (localBundle.containsKey("SELL_PLAYERS_QUANTITY")) {
        this.sellQuantity = localBundle.getInt("SELL_PLAYERS_QUANTITY");
      }
    }
  }
  
  @Override
  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    // Calls readIntentExtras after the parent stores the new Intent, because that method reads
    // through getIntent().
    readIntentExtras();
  }
}
