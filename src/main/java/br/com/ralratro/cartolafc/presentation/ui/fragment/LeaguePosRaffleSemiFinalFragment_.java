/*
 * Builds and restores a fragment that shows semi-final matches. The nested builder packs a
 * knockout key list, a market status and two flags into the arguments Bundle, and onCreate copies
 * them into the superclass fields before the superclass's own onCreate runs. Saved state, when
 * present, then overrides those values. onCreateView supplies the root view, and onViewCreated
 * fires the view notifier so that onViewChanged binds the RecyclerView and calls afterViews.
 * onDestroyView drops those view references again.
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

public final class LeaguePosRaffleSemiFinalFragment_ extends LeaguePosRaffleSemiFinalFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Argument keys are read back only by injectFragmentArguments_; saved state uses its own
     * field-named keys, so changing one set of keys leaves the other working.
     */
    public static final String KNOCKOUT_KEY_LIST_VO_ARG = "S";
    public static final String MARKET_STATUS_VO_ARG = "extra_market_status";
    public static final String IS_PRO_ARG = "extra_is_pro";
    public static final String IS_WITHOUT_CAPTAIN_ARG = "EXTRA_IS_WITHOUT_CAPTAIN_EXTRA";

    /**
     * Root view returned from onCreateView; it is null before that call and after onDestroyView,
     * and in those windows internalFindViewById returns null.
     */
    private View contentView_;

    /**
     * Notifier that init_ registers this fragment with and that onViewCreated fires to bind views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current static one while init_ registers the
        // listener, then puts the previous notifier back so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the arguments, the adapter and any restored state are
        // already in the fields when the superclass reads them.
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
        // The superclass gets the first chance to supply a view; only when it returns null is the
        // semi-final layout inflated, with attachToRoot false because the fragment manager adds
        // the view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_matches_semi_final, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cached views lets the old hierarchy be collected while the fragment object
        // lives on; onCreateView and onViewChanged set them again.
        contentView_ = null;
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // The adapter is bound to the hosting activity as it is during onCreate.
        adapter = PostRaffleLeagueMatchesListAdapter_.getInstance_(getActivity());
        // Restoring after injection means saved values win: arguments with isPro true followed by
        // saved state holding false leave isPro false.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super.onViewCreated so the view is in place; this calls onViewChanged, which
        // looks up the RecyclerView and then runs afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LeaguePosRaffleSemiFinalFragment_.FragmentBuilder_ builder() {
        return new LeaguePosRaffleSemiFinalFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The lookup goes through contentView_; if the layout has no such id, recyclerView is null
        // when afterViews runs.
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.fragment_pos_raffle_viewpager_recycler_view);
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments, as for an instance made without the builder, every field keeps its
        // default value.
        if (args_ != null) {
            // Each key is checked first, so an absent entry leaves the field as it was instead of
            // setting it to null or false.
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
        // These keys match what restoreSavedInstanceState_ reads, not the argument keys.
        outState.putSerializable("knockoutKeyListVO", knockoutKeyListVO);
        outState.putSerializable("marketStatusVO", marketStatusVO);
        outState.putBoolean("isPro", isPro);
        outState.putBoolean("isWithoutCaptain", isWithoutCaptain);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // On first creation there is no saved state, so the injected argument values stand.
        if (savedInstanceState == null) {
            return;
        }
        // Unlike injection, these reads are unconditional: a missing key yields null for the
        // objects and false for the booleans.
        knockoutKeyListVO = (ArrayList<KnockoutKeyVO>) savedInstanceState.getSerializable("knockoutKeyListVO");
        marketStatusVO = (MarketStatusVO) savedInstanceState.getSerializable("marketStatusVO");
        isPro = savedInstanceState.getBoolean("isPro");
        isWithoutCaptain = savedInstanceState.getBoolean("isWithoutCaptain");
    }

    /**
     * Setters write into the base builder's args Bundle and return the builder for chaining; build
     * hands that Bundle to a new fragment.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, LeaguePosRaffleSemiFinalFragment> {
        @Override
        public LeaguePosRaffleSemiFinalFragment build() {
            // Creates this subclass rather than the declared return type, so the injection in
            // onCreate runs on the result.
            LeaguePosRaffleSemiFinalFragment_ fragment_ = new LeaguePosRaffleSemiFinalFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public LeaguePosRaffleSemiFinalFragment_.FragmentBuilder_ knockoutKeyListVO(ArrayList<KnockoutKeyVO> knockoutKeyListVO) {
            args.putSerializable(KNOCKOUT_KEY_LIST_VO_ARG, knockoutKeyListVO);
            return this;
        }

        public LeaguePosRaffleSemiFinalFragment_.FragmentBuilder_ marketStatusVO(MarketStatusVO marketStatusVO) {
            args.putSerializable(MARKET_STATUS_VO_ARG, marketStatusVO);
            return this;
        }

        public LeaguePosRaffleSemiFinalFragment_.FragmentBuilder_ isPro(boolean isPro) {
            args.putBoolean(IS_PRO_ARG, isPro);
            return this;
        }

        public LeaguePosRaffleSemiFinalFragment_.FragmentBuilder_ isWithoutCaptain(boolean isWithoutCaptain) {
            args.putBoolean(IS_WITHOUT_CAPTAIN_ARG, isWithoutCaptain);
            return this;
        }
    }
}
