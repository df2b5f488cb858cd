/*
 * Builds and restores a fragment that lists first-round knockout matches. Its builder stores a
 * knockout key list, market status and two flags as arguments, which onCreate injects into the
 * superclass fields before the superclass's own onCreate runs, letting saved state override them.
 * After the view exists, onViewCreated fires a notifier whose callback finds the RecyclerView and
 * runs afterViews. onDestroyView clears the cached views.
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

public final class PostRaffleLeagueFirstRoundFragment_ extends PostRaffleLeagueFirstRoundFragment
        implements HasViews, OnViewChangedListener {

    /**
     * The list argument key differs from the semi-final fragment's key, so a Bundle built for one
     * fragment does not fill the list of the other; the remaining three keys are shared.
     */
    public static final String KNOCKOUT_KEY_LIST_VO_ARG = "P";
    public static final String MARKET_STATUS_VO_ARG = "extra_market_status";
    public static final String IS_PRO_ARG = "extra_is_pro";
    public static final String IS_WITHOUT_CAPTAIN_ARG = "EXTRA_IS_WITHOUT_CAPTAIN_EXTRA";

    /**
     * Cached root view; internalFindViewById depends on it and returns null while it is unset.
     */
    private View contentView_;

    /**
     * Notifier holding this fragment as a listener after init_; fired once the view is created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in so registerOnViewChangedListener inside init_ targets
        // this fragment's notifier, and restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Fields are filled before super.onCreate so superclass code in onCreate already sees
        // arguments, adapter and restored state.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass is kept; otherwise the viewpager layout is inflated,
        // not attached, since the fragment manager adds it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_league_pos_raffle_viewpager, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the views lets the destroyed hierarchy be collected while the fragment
        // survives; both are set again on the next view creation.
        contentView_ = null;
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // The adapter is tied to the activity hosting the fragment when onCreate runs.
        adapter = PostRaffleLeagueMatchesListAdapter_.getInstance_(getActivity());
        // Runs last, so saved values replace injected ones; a saved null list replaces a list
        // passed as an argument.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated ensures contentView_ is set, so onViewChanged can
        // find the RecyclerView before afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PostRaffleLeagueFirstRoundFragment_.FragmentBuilder_ builder() {
        return new PostRaffleLeagueFirstRoundFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the layout lacks this id, recyclerView stays null when afterViews is called.
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.fragment_pos_raffle_viewpager_recycler_view);
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A fragment created without arguments keeps all four fields at their defaults.
        if (args_ != null) {
            // Only keys that are present overwrite a field; an absent flag does not reset it to
            // false.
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
        // Saved under field names that restoreSavedInstanceState_ reads; the argument keys are not
        // involved.
        outState.putSerializable("knockoutKeyListVO", knockoutKeyListVO);
        outState.putSerializable("marketStatusVO", marketStatusVO);
        outState.putBoolean("isPro", isPro);
        outState.putBoolean("isWithoutCaptain", isWithoutCaptain);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // No saved state on first creation, so the argument values remain.
        if (savedInstanceState == null) {
            return;
        }
        // Reads do not check for keys: a missing entry gives null for objects and false for
        // booleans.
        knockoutKeyListVO = (ArrayList<KnockoutKeyVO>) savedInstanceState.getSerializable("knockoutKeyListVO");
        marketStatusVO = (MarketStatusVO) savedInstanceState.getSerializable("marketStatusVO");
        isPro = savedInstanceState.getBoolean("isPro");
        isWithoutCaptain = savedInstanceState.getBoolean("isWithoutCaptain");
    }

    /**
     * Chained setters fill the inherited args Bundle, and build attaches it to a new fragment
     * instance.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PostRaffleLeagueFirstRoundFragment> {
        @Override
        public PostRaffleLeagueFirstRoundFragment build() {
            // Builds the subclass so its onCreate performs the argument injection.
            PostRaffleLeagueFirstRoundFragment_ fragment_ = new PostRaffleLeagueFirstRoundFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public PostRaffleLeagueFirstRoundFragment_.FragmentBuilder_ knockoutKeyListVO(ArrayList<KnockoutKeyVO> knockoutKeyListVO) {
            args.putSerializable(KNOCKOUT_KEY_LIST_VO_ARG, knockoutKeyListVO);
            return this;
        }

        public PostRaffleLeagueFirstRoundFragment_.FragmentBuilder_ marketStatusVO(MarketStatusVO marketStatusVO) {
            args.putSerializable(MARKET_STATUS_VO_ARG, marketStatusVO);
            return this;
        }

        public PostRaffleLeagueFirstRoundFragment_.FragmentBuilder_ isPro(boolean isPro) {
            args.putBoolean(IS_PRO_ARG, isPro);
            return this;
        }

        public PostRaffleLeagueFirstRoundFragment_.FragmentBuilder_ isWithoutCaptain(boolean isWithoutCaptain) {
            args.putBoolean(IS_WITHOUT_CAPTAIN_ARG, isWithoutCaptain);
            return this;
        }
    }
}
