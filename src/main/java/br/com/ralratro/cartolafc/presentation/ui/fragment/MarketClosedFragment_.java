/*
 * Subclass of MarketClosedFragment that performs its setup: onCreate injects the error dialog,
 * font helper and presenter, reads the fragment arguments and then the saved state, and turns on
 * the options menu. onCreateView keeps the inflated root. onViewCreated fires the view-changed
 * notification, and onViewChanged binds the view fields and the refresh click before calling
 * afterViews. Menu creation and item clicks are routed to the parent's handlers, title and
 * lastRoundRequest survive recreation through the saved-state bundle, and FragmentBuilder_ packs
 * both as arguments for a new instance.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.presenter.MarketClosedPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.ErrorDialog_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MarketClosedFragment_
  extends MarketClosedFragment
  implements HasViews, OnViewChangedListener
{

  /**
   * Argument keys written by FragmentBuilder_; injectFragmentArguments_ reads the same keys, the
   * title one through an equal string literal.
   */
  public final static String TITLE_ARG = "TOOLBAR_TITLE";
  public final static String LAST_ROUND_REQUEST_ARG = "LAST_ROUND_REQUEST";
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The fragment's own notifier is made current while init_ runs, so
    // registerOnViewChangedListener attaches to it; the previous one is put back afterwards so
    // other components keep theirs. init_ runs before super.onCreate, so injected beans and
    // restored fields are already set when the parent's onCreate executes.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, so any binding done through it can
    // come back null.
    return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    // Falls back to inflating the market-closed layout when the parent supplies no view;
    // attachToRoot is false because the fragment manager adds the view to the container itself.
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_market_closed, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the view references lets the destroyed hierarchy be collected while the fragment
    // instance itself lives on.
    contentView_ = null;
    marketAlert = null;
    viewMarketClosedWithTeam = null;
    viewMarketClosedWithoutTeam = null;
    progressBar = null;
    viewPager = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    dialog = ErrorDialog_.getInstance_(getActivity());
    fontTypeImpl = FontTypeImpl_.getInstance_(getActivity());
    marketClosedPresenter = MarketClosedPresenterImpl_.getInstance_(getActivity());
    // Saved state is restored after arguments are injected, so after recreation the saved title
    // and lastRoundRequest win over the argument values.
    restoreSavedInstanceState_(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each lookup searches the stored root by id; an id missing from the inflated layout leaves
    // its field null.
    marketAlert = ((TextView) hasViews.internalFindViewById(R.id.view_market_closed_without_team_textview_market_alert));
    viewMarketClosedWithTeam = ((View) hasViews.internalFindViewById(R.id.view_market_closed_with_team_content_main));
    viewMarketClosedWithoutTeam = ((View) hasViews.internalFindViewById(R.id.view_market_closed_without_team_content_main));
    progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.fragment_market_closed_progress));
    viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.view_market_closed_with_team_viewpager));
    View view_market_closed_without_team_button_refresh = hasViews.internalFindViewById(R.id.view_market_closed_without_team_button_refresh);
    // The refresh button is optional: the click listener is attached only when the button is
    // found.
    if (view_market_closed_without_team_button_refresh!= null) {
      view_market_closed_without_team_button_refresh.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          MarketClosedFragment_.this.clickButtonRefresh();
        }

      }
      );
    }
    // afterViews runs only after every field above has been bound.
    afterViews();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    if (args_ != null) {
      if (args_.containsKey("TOOLBAR_TITLE")) {
        title = args_.getInt("TOOLBAR_TITLE");
      }
      if (args_.containsKey(LAST_ROUND_REQUEST_ARG)) {
        lastRoundRequest = args_.getInt(LAST_ROUND_REQUEST_ARG);
      }
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_my_team, menu);
    MenuItem menuItem = menu.findItem(R.id.menu_scored_athletes);
    showScoredAthleteItem(menuItem);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Both the matches-list and scored-athletes clicks report true as handled; any other item is
    // left to the superclass.
    boolean returnValue = true;
    int itemId_ = item.getItemId();
    if (itemId_ == R.id.menu_matches_list) {
      loadMatchesList();
    } else {
      if (itemId_ == R.id.menu_scored_athletes) {
        loadScoredAthletes();
      } else {
        returnValue = super.onOptionsItemSelected(item);
      }
    }
    return returnValue;
  }

  @Override
  public void onSaveInstanceState(Bundle bundle_) {
    super.onSaveInstanceState(bundle_);
    bundle_.putInt("title", title);
    bundle_.putInt("lastRoundRequest", lastRoundRequest);
  }

  private void restoreSavedInstanceState_(Bundle savedInstanceState) {
    if (savedInstanceState!= null) {
      // getInt yields 0 for a missing key, so a bundle without these entries resets both fields to
      // 0.
      title = savedInstanceState.getInt("title");
      lastRoundRequest = savedInstanceState.getInt("lastRoundRequest");
    }
  }

  /**
   * Example: builder().title(5).lastRoundRequest(3).build() yields a MarketClosedFragment_ whose
   * arguments hold TOOLBAR_TITLE=5 and LAST_ROUND_REQUEST=3, which injectFragmentArguments_ copies
   * into the fields during onCreate.
   */
  public static class FragmentBuilder_
    extends FragmentBuilder<MarketClosedFragment_.FragmentBuilder_, MarketClosedFragment>
  {


    @Override
    public MarketClosedFragment build() {
      MarketClosedFragment_ fragment_ = new MarketClosedFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public MarketClosedFragment_.FragmentBuilder_ title(int title) {
      args.putInt(TITLE_ARG, title);
      return this;
    }

    public MarketClosedFragment_.FragmentBuilder_ lastRoundRequest(int lastRoundRequest) {
      args.putInt(LAST_ROUND_REQUEST_ARG, lastRoundRequest);
      return this;
    }

  }

}
