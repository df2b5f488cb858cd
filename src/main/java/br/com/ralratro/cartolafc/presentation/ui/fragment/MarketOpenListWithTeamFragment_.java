/*
 * Binds views, saved state, one argument and shared collaborators onto
 * MarketOpenListWithTeamFragment through the AndroidAnnotations runtime. During onCreate, init_
 * registers this object with its own notifier, reads the SHOW_POST_ROUND_MODAL argument, fetches
 * the singletons for the host activity and restores saved flags. After onViewCreated the notifier
 * calls onViewChanged, which looks up the views, wires the two footer buttons and then calls
 * afterViews. Four UI methods are deferred to the main thread, the transition setup runs on a
 * background thread, and activity results are unpacked by request code.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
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
import br.com.ralratro.cartolafc.presentation.presenter.MarketOpenListWithTeamPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.MarketOpenListAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.TacticsAdapter_;
import br.com.ralratro.cartolafc.common.Interstitial_;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomButton;
import br.com.ralratro.cartolafc.presentation.ui.views.ErrorDialog_;
import br.com.ralratro.cartolafc.common.custom.MySwipeRefreshLayout;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Implements HasViews so the notifier can look up views through internalFindViewById, and
 * OnViewChangedListener so it receives onViewChanged.
 */
public final class MarketOpenListWithTeamFragment_ extends MarketOpenListWithTeamFragment implements HasViews, OnViewChangedListener {

    /**
     * Extra key read from the result Intent for request code 2211, so it has to match the key the
     * returning activity writes.
     */
    public static final String ATHLETEDETAILSPOSITION_EXTRA = "ATHLETE_DETAILS_POSITION";
    /**
     * Holds the same string that injectFragmentArguments_ and the builder's canShowModal use as a
     * literal, so all three have to be changed together.
     */
    public static final String CAN_SHOW_MODAL_ARG = "SHOW_POST_ROUND_MODAL";
    /**
     * Extra keys read for request code 2: REMAINING_POSITIONS as a BoughtPlayersVO parcelable and
     * MOUNT_TEAM_BUTTON as an int.
     */
    public static final String MOUNTTEAMBUTTON_EXTRA = "MOUNT_TEAM_BUTTON";
    public static final String REMAININGPOSITIONS_EXTRA = "REMAINING_POSITIONS";
    /**
     * Root view from onCreateView; while it is null, internalFindViewById returns null for every
     * id.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes onViewChangedNotifier_ the current notifier and returns the old
        // one, so the registration inside init_ lands on this fragment's notifier; the old one is
        // put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the collaborators, the argument and the restored
        // flags are already set when the parent's onCreate executes.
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
        // The parent's onCreateView gets the first chance to supply a view, and the layout is
        // inflated only if it returns null, with attachToRoot false so the container is not
        // attached twice.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_market_open_list_with_team, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and every bound view after the parent's teardown stops the fragment
        // from keeping a destroyed hierarchy alive; the next onViewChanged binds them again.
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
        // Arguments are read before restoreSavedInstanceState_, so on recreation the saved
        // canShowModal overwrites the argument value.
        injectFragmentArguments_();
        dialog = ErrorDialog_.getInstance_(getActivity());
        fontTypeImpl = FontTypeImpl_.getInstance_(getActivity());
        marketOpenListWithTeamPresenter = MarketOpenListWithTeamPresenterImpl_.getInstance_(getActivity());
        interstitial = Interstitial_.getInstance_(getActivity());
        tacticsAdapter = TacticsAdapter_.getInstance_(getActivity());
        adapter = MarketOpenListAdapter_.getInstance_(getActivity());
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing the notifier after the parent's onViewCreated triggers onViewChanged, which is
        // the point at which the view fields become non-null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Typical use is builder().canShowModal(true).build().
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the id is missing from the layout, and a view of another type
        // there makes the cast throw.
        textViewLastPointsValue = (AppCompatTextView) hasViews.internalFindViewById(R.id.view_tactics_and_points_textview_value);
        mountTeam = (CustomButton) hasViews.internalFindViewById(R.id.view_footer_market_open_button_mount_team);
        sellAll = (CustomButton) hasViews.internalFindViewById(R.id.view_footer_market_open_button_sell_all);
        spinner = (AppCompatSpinner) hasViews.internalFindViewById(R.id.view_tactics_and_points_spinner_tactics);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.fragment_market_open_list_with_team_recycler);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.fragment_market_open_list_progress);
        swipeRefreshLayout = (MySwipeRefreshLayout) hasViews.internalFindViewById(R.id.fragment_market_open_list_with_team_swipe_refresh);
        listContent = (LinearLayoutCompat) hasViews.internalFindViewById(R.id.fragment_market_open_list_with_team_list_content);
        // Each button gets a listener only if it was found, and the listener passes the clicked
        // view to the parent's handler.
        if (sellAll!= null) {
            sellAll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MarketOpenListWithTeamFragment_.this.clickToSellAllAthletes(view);
                }

            }
            );
        }
        if (mountTeam!= null) {
            mountTeam.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MarketOpenListWithTeamFragment_.this.clickToMountTeam(view);
                }

            }
            );
        }
        // afterViews runs last, once every view field and listener is in place.
        afterViews();
    }

    private void injectFragmentArguments_() {
        // If there are no arguments, or the key is absent, canShowModal keeps the value it already
        // had.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("SHOW_POST_ROUND_MODAL")) {
                canShowModal = args_.getBoolean("SHOW_POST_ROUND_MODAL");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must equal the ones read in restoreSavedInstanceState_; if one differs, the
        // read falls back to false or 0.
        outState.putBoolean("canShowModal", canShowModal);
        outState.putBoolean("swipeRefreshIsActive", swipeRefreshIsActive);
        outState.putBoolean("userSelect", userSelect);
        outState.putInt("totalToBeSold", totalToBeSold);
        outState.putBoolean("actionIsDisable", actionIsDisable);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // On first creation the bundle is null and all five fields keep their initial values.
        if (savedInstanceState!= null) {
            canShowModal = savedInstanceState.getBoolean("canShowModal");
            swipeRefreshIsActive = savedInstanceState.getBoolean("swipeRefreshIsActive");
            userSelect = savedInstanceState.getBoolean("userSelect");
            totalToBeSold = savedInstanceState.getInt("totalToBeSold");
            actionIsDisable = savedInstanceState.getBoolean("actionIsDisable");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2211:
                Bundle athleteDetailsPositionExtrasBundle;
                // A missing Intent or missing extras is replaced by an empty Bundle, so getInt
                // returns 0 instead of throwing, and a result with no data reaches
                // onAthleteDetails with position 0.
                if ((data!= null)&&(data.getExtras()!= null)) {
                    athleteDetailsPositionExtrasBundle = data.getExtras();
                } else {
                    athleteDetailsPositionExtrasBundle = new Bundle();
                }
                int athleteDetailsPosition = athleteDetailsPositionExtrasBundle.getInt(ATHLETEDETAILSPOSITION_EXTRA);
                onAthleteDetails(resultCode, athleteDetailsPosition);
                break;
            case 2:
                Bundle remainingPositionsExtrasBundle;
                if ((data!= null)&&(data.getExtras()!= null)) {
                    remainingPositionsExtrasBundle = data.getExtras();
                } else {
                    remainingPositionsExtrasBundle = new Bundle();
                }
                // With empty extras the parcelable is null and the int is 0; both are still passed
                // on together with the result code.
                BoughtPlayersVO remainingPositionsExtra = remainingPositionsExtrasBundle.getParcelable(REMAININGPOSITIONS_EXTRA);
                int mountTeamButtonExtra = remainingPositionsExtrasBundle.getInt(MOUNTTEAMBUTTON_EXTRA);
                onAthleteBought(resultCode, remainingPositionsExtra, mountTeamButtonExtra);
                break;
            case 1111:
                // Only the result code goes to the one-argument onActivityResult overload, and the
                // Intent is not used.
                onActivityResult(resultCode);
                break;
            // Any other request code is ignored here after the parent has handled it.
            default:
                break;
        }
    }

    @Override
    public void showDialogMountTeam() {
        // The parent's dialog is shown from a task posted to the main thread 200 ms later, so this
        // call returns at once and may be made from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MarketOpenListWithTeamFragment_.super.showDialogMountTeam();
            }

        }
        , 200L);
    }

    @Override
    public void showDialogSellAll(final View button) {
        // This method uses the same 200 ms main-thread deferral, and button is final so the
        // runnable can capture it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MarketOpenListWithTeamFragment_.super.showDialogSellAll(button);
            }

        }
        , 200L);
    }

    @Override
    void showInterstitial() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MarketOpenListWithTeamFragment_.super.showInterstitial();
            }

        }
        , 200L);
    }

    @Override
    void confirmScheme() {
        // Because confirmScheme is deferred as well, any state it reads is read 200 ms after the
        // call.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MarketOpenListWithTeamFragment_.super.confirmScheme();
            }

        }
        , 200L);
    }

    @Override
    public void setupTransition(final View view, final int position, final Fragment fragment) {
        // The parent's transition setup runs on a background executor after a 150 ms delay rather
        // than on the caller's thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 150L, "") {


            @Override
            public void execute() {
                try {
                    MarketOpenListWithTeamFragment_.super.setupTransition(view, position, fragment);
                } catch (Throwable e) {
                    // Any throwable is handed to the default uncaught exception handler with the
                    // worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MarketOpenListWithTeamFragment>
    {


        @Override
        public MarketOpenListWithTeamFragment build() {
            // Creates this subclass rather than the parent, so the injection above takes place,
            // and attaches the accumulated argument bundle.
            MarketOpenListWithTeamFragment_ fragment_ = new MarketOpenListWithTeamFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ canShowModal(boolean canShowModal) {
            // Stores the flag under the key that injectFragmentArguments_ reads.
            args.putBoolean("SHOW_POST_ROUND_MODAL", canShowModal);
            return this;
        }

    }

}
