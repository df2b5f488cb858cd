/*
 * Adds the runtime wiring to the quarterfinals match list fragment. The builder records a knockout
 * key list, a market status and two flags as fragment arguments. onCreate briefly installs this
 * fragment's own notifier so init_ can register on it, injects the arguments, obtains the list
 * adapter, and lets any saved state override what was injected. onViewCreated fires the notifier,
 * which binds the recycler view and then runs afterViews. Saved-state keys are field names and
 * argument keys are the constants below, so neither bundle overwrites the other's entries.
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
 * Fragment used to show quarterfinals matches.
 */
public final class LeaguePosRaffleQuarterFinalsFragment_ extends LeaguePosRaffleQuarterFinalsFragment
    implements HasViews, OnViewChangedListener {

    /**
     * Keys written by the builder setters and read by injectFragmentArguments_; both sides go
     * through these constants.
     */
    public  static final String MARKET_STATUS_VO_ARG = "extra_market_status";

    public  static final String IS_PRO_ARG = "extra_is_pro";

    /**
     * Knockout list key. Its value is the only argument key value that sets this fragment apart
     * from the eighth-finals and final fragments.
     */
    public  static final String KNOCKOUT_KEY_LIST_VO_ARG = "Q";

    public  static final String IS_WITHOUT_CAPTAIN_ARG = "EXTRA_IS_WITHOUT_CAPTAIN_EXTRA";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier as current so the registration in init_ attaches to
        // it, and reinstates the previous notifier once super.onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Executed ahead of super.onCreate, so the parent's onCreate can already use the
        // arguments, adapter and restored fields.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no root view exists, that is, before onCreateView and after
        // onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the declared quarterfinals layout if the parent supplies no view. It is not
        // attached, because the fragment manager adds it.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_matches_quarter_finals, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the old hierarchy while the instance may remain alive; recyclerView is bound again
        // once a new view is created.
        contentView_ = null;
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before restoration, so saved values replace argument values after recreation. A
        // saved knockoutKeyListVO, even a null one, replaces the list from the arguments.
        injectFragmentArguments_();
        // Obtained with the host activity available during onCreate.
        adapter = PostRaffleLeagueMatchesListAdapter_.getInstance_(getActivity());
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged after the parent's handling, so each new view gets bound before
        // afterViews runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LeaguePosRaffleQuarterFinalsFragment_.FragmentBuilder_ builder() {
        return new LeaguePosRaffleQuarterFinalsFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Null if the layout lacks this id; ClassCastException if the view there is not a
        // RecyclerView.
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.fragment_pos_raffle_viewpager_recycler_view);
        // Runs only after recyclerView has been assigned.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments, every field keeps its initial value.
        if (args_ != null) {
            // Each key is checked separately, so an unset builder option leaves its field at the
            // default rather than forcing null or false.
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
        // Keep in sync with restoreSavedInstanceState_, which reads these exact keys.
        outState.putSerializable("knockoutKeyListVO", knockoutKeyListVO);
        outState.putSerializable("marketStatusVO", marketStatusVO);
        outState.putBoolean("isPro", isPro);
        outState.putBoolean("isWithoutCaptain", isWithoutCaptain);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A null bundle is a first creation, so the argument-injected values remain.
        if (savedInstanceState == null) {
            return;
        }
        // Unchecked cast to the list type, which yields null if the saved list was null.
        knockoutKeyListVO = (ArrayList<KnockoutKeyVO>) savedInstanceState.getSerializable("knockoutKeyListVO");
        marketStatusVO = (MarketStatusVO) savedInstanceState.getSerializable("marketStatusVO");
        isPro = savedInstanceState.getBoolean("isPro");
        isWithoutCaptain = savedInstanceState.getBoolean("isWithoutCaptain");
    }

    /**
     * Produces this subclass so that its wiring runs, and returns it as the parent type.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<LeaguePosRaffleQuarterFinalsFragment_.FragmentBuilder_, LeaguePosRaffleQuarterFinalsFragment> {

        @Override
        public LeaguePosRaffleQuarterFinalsFragment build() {
            LeaguePosRaffleQuarterFinalsFragment_ fragment_ = new LeaguePosRaffleQuarterFinalsFragment_();
            // The accumulated args become the arguments that injectFragmentArguments_ reads in
            // onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public LeaguePosRaffleQuarterFinalsFragment_.FragmentBuilder_ knockoutKeyListVO(ArrayList<KnockoutKeyVO> knockoutKeyListVO) {
            // Saved with putSerializable, so the list contents must be serializable when the
            // arguments are written with the fragment state.
            args.putSerializable(KNOCKOUT_KEY_LIST_VO_ARG, knockoutKeyListVO);
            return this;
        }

        public LeaguePosRaffleQuarterFinalsFragment_.FragmentBuilder_ marketStatusVO(MarketStatusVO marketStatusVO) {
            args.putSerializable(MARKET_STATUS_VO_ARG, marketStatusVO);
            return this;
        }

        public LeaguePosRaffleQuarterFinalsFragment_.FragmentBuilder_ isPro(boolean isPro) {
            // Chainable: each setter returns the builder, as in
            // builder().knockoutKeyListVO(list).isPro(false).build().
            args.putBoolean(IS_PRO_ARG, isPro);
            return this;
        }

        public LeaguePosRaffleQuarterFinalsFragment_.FragmentBuilder_ isWithoutCaptain(boolean isWithoutCaptain) {
            args.putBoolean(IS_WITHOUT_CAPTAIN_ARG, isWithoutCaptain);
            return this;
        }
    }
}
