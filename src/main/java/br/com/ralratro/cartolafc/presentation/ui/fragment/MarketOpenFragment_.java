/*
 * Subclass of MarketOpenFragment that performs its setup: onCreate injects the error dialog, font
 * helper and presenter, reads the SHOW_POST_ROUND_MODAL argument and then the saved state, and
 * enables the options menu. After onCreateView stores the root, onViewCreated triggers
 * onViewChanged, which binds the progress bar, content view and pager and then calls afterViews.
 * canShowModal is saved under its own key, and FragmentBuilder_ builds a new instance with it as
 * an argument.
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

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.presenter.MarketOpenPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.ErrorDialog_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MarketOpenFragment_
  extends MarketOpenFragment
  implements HasViews, OnViewChangedListener
{

  public final static String CAN_SHOW_MODAL_ARG = "SHOW_POST_ROUND_MODAL";
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The fragment's own notifier is current only while init_ and super.onCreate run, so the
    // listener registration lands on it; the previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public <T extends View> T internalFindViewById(int id) {
    // Null outside the span between onCreateView and onDestroyView.
    return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // Used when the parent returns no view; the fragment manager attaches it, hence attachToRoot
      // false.
      contentView_ = inflater.inflate(R.layout.fragment_market_open, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the root and bound views after the parent's onDestroyView has unregistered the
    // presenter.
    contentView_ = null;
    progressBar = null;
    viewMarketOpenWithTeam = null;
    viewPager = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    dialog = ErrorDialog_.getInstance_(getActivity());
    fontTypeImpl = FontTypeImpl_.getInstance_(getActivity());
    marketOpenPresenter = MarketOpenPresenterImpl_.getInstance_(getActivity());
    // Runs after argument injection, so a saved canShowModal replaces the argument value on
    // recreation; a saved bundle lacking the key yields false.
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
    progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.fragment_market_open_progress));
    viewMarketOpenWithTeam = ((View) hasViews.internalFindViewById(R.id.view_market_open_with_team_content_main));
    viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.view_market_open_with_team_viewpager));
    // afterViews sees all three fields bound, or null where the layout lacks an id.
    afterViews();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    if (args_ != null) {
      if (args_.containsKey(CAN_SHOW_MODAL_ARG)) {
        canShowModal = args_.getBoolean(CAN_SHOW_MODAL_ARG);
      }
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_my_team, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean returnValue;
    int itemId_ = item.getItemId();
    // Only the matches-list item is handled here; every other id goes to the superclass.
    if (itemId_ == R.id.menu_matches_list) {
      loadMatchesList();
      returnValue = true;
    } else {
      returnValue = super.onOptionsItemSelected(item);
    }
    return returnValue;
  }

  @Override
  public void onSaveInstanceState(Bundle bundle_) {
    super.onSaveInstanceState(bundle_);
    bundle_.putBoolean("canShowModal", canShowModal);
  }

  private void restoreSavedInstanceState_(Bundle savedInstanceState) {
    if (savedInstanceState!= null) {
      canShowModal = savedInstanceState.getBoolean("canShowModal");
    }
  }

  public static class FragmentBuilder_
    extends FragmentBuilder<MarketOpenFragment_.FragmentBuilder_, MarketOpenFragment>
  {


    @Override
    public MarketOpenFragment build() {
      MarketOpenFragment_ fragment_ = new MarketOpenFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    /**
     * Example: builder().canShowModal(true).build() gives an instance whose onCreate sets
     * canShowModal to true.
     */
    public MarketOpenFragment_.FragmentBuilder_ canShowModal(boolean canShowModal) {
      args.putBoolean(CAN_SHOW_MODAL_ARG, canShowModal);
      return this;
    }

  }

}
