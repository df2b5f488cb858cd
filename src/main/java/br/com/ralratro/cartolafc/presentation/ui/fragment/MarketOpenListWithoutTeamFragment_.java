/*
 * Binds views, saved state and shared collaborators onto MarketOpenListWithoutTeamFragment through
 * the AndroidAnnotations runtime, and reads no fragment arguments. onCreate swaps in this
 * fragment's notifier, lets init_ register the listener, fetch the activity-scoped singletons
 * (including a CustomAnimationsImpl_) and restore three saved fields, then runs the parent
 * onCreate. onViewCreated fires the notifier, whose onViewChanged looks up the views and calls
 * afterViews. Activity results are unpacked by request code, and three UI methods are deferred to
 * the main thread.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.BoughtPlayersVO;
import br.com.ralratro.cartolafc.presentation.presenter.MarketOpenListWithoutTeamPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.MarketOpenListAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.TacticsAdapter_;
import br.com.ralratro.cartolafc.common.Interstitial_;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomAnimationsImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomButton;
import br.com.ralratro.cartolafc.presentation.ui.views.ErrorDialog_;
import br.com.ralratro.cartolafc.common.custom.MySwipeRefreshLayout;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * As a HasViews it answers view lookups from its root view, and as an OnViewChangedListener it
 * binds the view fields when notified.
 */
public final class MarketOpenListWithoutTeamFragment_ extends MarketOpenListWithoutTeamFragment implements HasViews, OnViewChangedListener {

    /**
     * Result extra keys: an int position for request code 2211 and a BoughtPlayersVO parcelable
     * for request code 3.
     */
    public static final String ATHLETEDETAILSPOSITION_EXTRA = "ATHLETE_DETAILS_POSITION";
    public static final String REMAININGPOSITIONS_EXTRA = "REMAINING_POSITIONS";
    /**
     * Root view set in onCreateView and cleared in onDestroyView; view lookups return null while
     * it is null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The old notifier is saved and put back after super.onCreate, so only the registration
        // made during init_ goes to this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Collaborators and restored fields are ready before the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the parent's onCreateView returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_market_open_list_without_team, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every view reference is dropped once the view is destroyed; onViewChanged binds them
        // again for the next view.
        contentView_ = null;
        textViewLastPointsValue = null;
        mountTeam = null;
        sellAll = null;
        spinner = null;
        recyclerView = null;
        progressBar = null;
        swipeRefreshLayout = null;
        listContent = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each dependency is obtained from its getInstance_ factory with the host activity from
        // getActivity.
        dialog = ErrorDialog_.getInstance_(getActivity());
        customAnimations = CustomAnimationsImpl_.getInstance_(getActivity());
        fontTypeImpl = FontTypeImpl_.getInstance_(getActivity());
        marketOpenListWithoutTeamPresenter = MarketOpenListWithoutTeamPresenterImpl_.getInstance_(getActivity());
        interstitial = Interstitial_.getInstance_(getActivity());
        adapter = MarketOpenListAdapter_.getInstance_(getActivity());
        tacticsAdapter = TacticsAdapter_.getInstance_(getActivity());
        // On first creation the bundle is null and the three fields keep their initial values.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after the parent's onViewCreated is what runs onViewChanged below.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Call build() on the result to get an instance with the builder's argument bundle attached.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is absent from the inflated layout, and a view of
        // another type makes the cast throw.
        textViewLastPointsValue = (AppCompatTextView) hasViews.internalFindViewById(R.id.view_tactics_and_points_textview_value);
        // mountTeam and sellAll are looked up here, but this method attaches no click listener to
        // either.
        mountTeam = (CustomButton) hasViews.internalFindViewById(R.id.view_footer_market_open_button_mount_team);
        sellAll = (CustomButton) hasViews.internalFindViewById(R.id.view_footer_market_open_button_sell_all);
        spinner = (AppCompatSpinner) hasViews.internalFindViewById(R.id.view_tactics_and_points_spinner_tactics);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.fragment_market_open_list_without_team_recycler);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.fragment_market_open_list_without_team_progress);
        swipeRefreshLayout = (MySwipeRefreshLayout) hasViews.internalFindViewById(R.id.fragment_market_open_list_without_team_swipe_refresh);
        listContent = (LinearLayoutCompat) hasViews.internalFindViewById(R.id.fragment_market_open_list_without_team_list_content);
        // afterViews runs after all view fields are bound.
        afterViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in restoreSavedInstanceState_, otherwise the reads
        // fall back to 0 or false.
        outState.putInt("totalToBeSold", totalToBeSold);
        outState.putBoolean("userSelect", userSelect);
        outState.putBoolean("actionIsDisable", actionIsDisable);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            totalToBeSold = savedInstanceState.getInt("totalToBeSold");
            userSelect = savedInstanceState.getBoolean("userSelect");
            actionIsDisable = savedInstanceState.getBoolean("actionIsDisable");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parent sees every result first; codes other than 2211 and 3 are then ignored.
        switch (requestCode) {
            case 2211:
                Bundle athleteDetailsPositionExtrasBundle;
                // A null Intent or null extras becomes an empty Bundle, so the position read falls
                // back to 0.
                if ((data!= null)&&(data.getExtras()!= null)) {
                    athleteDetailsPositionExtrasBundle = data.getExtras();
                } else {
                    athleteDetailsPositionExtrasBundle = new Bundle();
                }
                int athleteDetailsPosition = athleteDetailsPositionExtrasBundle.getInt(ATHLETEDETAILSPOSITION_EXTRA);
                onAthleteDetails(resultCode, athleteDetailsPosition);
                break;
            case 3:
                Bundle remainingPositionsExtrasBundle;
                if ((data!= null)&&(data.getExtras()!= null)) {
                    remainingPositionsExtrasBundle = data.getExtras();
                } else {
                    remainingPositionsExtrasBundle = new Bundle();
                }
                // With empty extras this is null, and onAthleteBought still receives it together
                // with the result code.
                BoughtPlayersVO remainingPositionsExtra = remainingPositionsExtrasBundle.getParcelable(REMAININGPOSITIONS_EXTRA);
                onAthleteBought(resultCode, remainingPositionsExtra);
                break;
            default:
                break;
        }
    }

    @Override
    public void showDialogMountTeam() {
        // Shows the parent's dialog from a main-thread task posted 200 ms later, so this call
        // returns immediately from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MarketOpenListWithoutTeamFragment_.super.showDialogMountTeam();
            }

        }
        , 200L);
    }

    @Override
    void showInterstitial() {
        // showInterstitial and confirmScheme below are deferred by the same 200 ms, so whatever
        // state they read is read after that delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MarketOpenListWithoutTeamFragment_.super.showInterstitial();
            }

        }
        , 200L);
    }

    @Override
    void confirmScheme() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MarketOpenListWithoutTeamFragment_.super.confirmScheme();
            }

        }
        , 200L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MarketOpenListWithoutTeamFragment>
    {


        @Override
        public MarketOpenListWithoutTeamFragment build() {
            // Creates this subclass so that init_ and onViewChanged run, then attaches the
            // builder's argument bundle.
            MarketOpenListWithoutTeamFragment_ fragment_ = new MarketOpenListWithoutTeamFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
