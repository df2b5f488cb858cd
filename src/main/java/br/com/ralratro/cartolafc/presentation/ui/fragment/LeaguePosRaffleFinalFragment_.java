/*
 * Adds the runtime wiring to the final-match list fragment. FragmentBuilder_ places a knockout key
 * list, a market status and two flags in the arguments. onCreate installs a private notifier just
 * long enough for init_ to register this fragment, then injects those arguments, obtains the list
 * adapter and restores saved fields on top. Once onViewCreated fires the notifier, the recycler
 * view is looked up and afterViews is called. Saved state is keyed by field names and arguments by
 * the public constants, so the two never collide.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.PostRaffleLeagueMatchesListAdapter_;

import java.util.ArrayList;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Fragment used to show final matches.
 */
public final class LeaguePosRaffleFinalFragment_ extends LeaguePosRaffleFinalFragment
    implements HasViews, OnViewChangedListener {

    /**
     * Argument keys used by both the builder setters and injectFragmentArguments_, which keeps
     * writer and reader in step.
     */
    public  static final String MARKET_STATUS_VO_ARG = "extra_market_status";

    public  static final String IS_PRO_ARG = "extra_is_pro";

    /**
     * Key for the knockout list. It is the only argument key here whose value differs from the one
     * the eighth-finals and quarterfinals fragments use.
     */
    public  static final String KNOCKOUT_KEY_LIST_VO_ARG = "F";

    public  static final String IS_WITHOUT_CAPTAIN_ARG = "EXTRA_IS_WITHOUT_CAPTAIN_EXTRA";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the listener registration in init_ is made on it,
        // then puts the earlier notifier back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Placed before super.onCreate so the parent sees injected arguments, the adapter and
        // restored fields.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Guards the windows before onCreateView and after onDestroyView, when no root exists.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the declared final layout when the parent returns no view. It is left unattached
        // for the fragment manager to add.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_matches_final, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed hierarchy while the instance may stay alive; onViewChanged
        // rebinds recyclerView for the next view.
        contentView_ = null;
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must precede restoreSavedInstanceState_. On recreation, a saved isWithoutCaptain of true
        // replaces an argument value of false.
        injectFragmentArguments_();
        // Obtained with the activity the fragment is attached to at creation.
        adapter = PostRaffleLeagueMatchesListAdapter_.getInstance_(getActivity());
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding and afterViews happen here, after the parent's onViewCreated, once per created
        // view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LeaguePosRaffleFinalFragment_.FragmentBuilder_ builder() {
        return new LeaguePosRaffleFinalFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The result is null when the id is not in the layout; a non-RecyclerView under that id
        // makes the cast throw ClassCastException.
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.fragment_pos_raffle_viewpager_recycler_view);
        // Called only once the list view is bound.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A fragment built without arguments keeps the initial values of all four fields.
        if (args_ != null) {
            // Fields are only overwritten when their keys are present, so setters left out of the
            // builder chain leave the defaults untouched.
            if (args_.containsKey(KNOCKOUT_KEY_LIST_VO_ARG)) {
                knockoutKeyListVO = (ArrayList<KnockoutKeyVO>) args_.getSerializable(KNOCKOUT_KEY_LIST_VO_ARG);
            }
            if (args_.containsKey(MARKET_STATUS_VO_ARG)) {
                marketStatusVO = (MarketStatusVO) args_.getSerializable(MARKET_STATUS_VO_ARG);
            }
            if (args_.containsKey(IS_PRO_ARG)) {
                isPro = args_.getBoolean(IS_PRO_ARG);
            }
            if (args_.containsKey(IS_WITHOUT_CAPTAIN_ARG)) {
                isWithoutCaptain = args_.getBoolean(IS_WITHOUT_CAPTAIN_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Must stay in step with the keys read in restoreSavedInstanceState_.
        outState.putSerializable("knockoutKeyListVO", knockoutKeyListVO);
        outState.putSerializable("marketStatusVO", marketStatusVO);
        outState.putBoolean("isPro", isPro);
        outState.putBoolean("isWithoutCaptain", isWithoutCaptain);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // No saved bundle means first creation, and the argument values stay.
        if (savedInstanceState == null) {
            return;
        }
        // Unchecked cast back to the list type; null if the list was null at save time.
        knockoutKeyListVO = (ArrayList<KnockoutKeyVO>) savedInstanceState.getSerializable("knockoutKeyListVO");
        marketStatusVO = (MarketStatusVO) savedInstanceState.getSerializable("marketStatusVO");
        isPro = savedInstanceState.getBoolean("isPro");
        isWithoutCaptain = savedInstanceState.getBoolean("isWithoutCaptain");
    }

    /**
     * Instantiates this subclass so that its wiring runs, while callers only see the parent type.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<LeaguePosRaffleFinalFragment_.FragmentBuilder_, LeaguePosRaffleFinalFragment> {

        @Override
        public LeaguePosRaffleFinalFragment build() {
            LeaguePosRaffleFinalFragment_ fragment_ = new LeaguePosRaffleFinalFragment_();
            // These args are what injectFragmentArguments_ reads during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public LeaguePosRaffleFinalFragment_.FragmentBuilder_ knockoutKeyListVO(ArrayList<KnockoutKeyVO> knockoutKeyListVO) {
            // The list goes in through putSerializable, so its elements must be serializable when
            // the fragment's state is written.
            args.putSerializable(KNOCKOUT_KEY_LIST_VO_ARG, knockoutKeyListVO);
            return this;
        }

        public LeaguePosRaffleFinalFragment_.FragmentBuilder_ marketStatusVO(MarketStatusVO marketStatusVO) {
            args.putSerializable(MARKET_STATUS_VO_ARG, marketStatusVO);
            return this;
        }

        public LeaguePosRaffleFinalFragment_.FragmentBuilder_ isPro(boolean isPro) {
            // Returns this for chaining, for example
            // builder().marketStatusVO(status).isPro(true).build().
            args.putBoolean(IS_PRO_ARG, isPro);
            return this;
        }

        public LeaguePosRaffleFinalFragment_.FragmentBuilder_ isWithoutCaptain(boolean isWithoutCaptain) {
            args.putBoolean(IS_WITHOUT_CAPTAIN_ARG, isWithoutCaptain);
            return this;
        }
    }
}
