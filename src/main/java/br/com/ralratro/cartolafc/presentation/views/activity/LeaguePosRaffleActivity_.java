/*
 * Shows a league's post-raffle screen. It reads the league slug and phase type from the launching
 * intent, fills inherited helper and view fields, and attaches click handlers for back, retry,
 * closing the error and the left and right arrows. onCreate runs initComponents before
 * super.onCreate and sets the layout afterwards, and each setContentView variant then passes the
 * activity to the injector. a(a_2) binds views by id and finishes with onViewsBound. refreshRaffle
 * and selectPhase pass tasks to e.a instead of calling the superclass, which stays reachable
 * through the static callSuper methods.
 */
package br.com.ralratro.cartolafc.presentation.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.custom.CustomDynamicViewPager;
import br.com.ralratro.cartolafc.common.analytics.AnalyticsHelper_;
import br.com.ralratro.cartolafc.common.tracking.AnalyticsTracker_;
import br.com.ralratro.cartolafc.common.custom.ErrorViewHelper_;
import br.com.ralratro.cartolafc.domain.SessionHelper_;
import br.com.ralratro.cartolafc.presentation.styler.RaffleStyler_;

import c.a.a.e;
import c.a.a.c.a_2;
import c.a.a.c.b_2;
import c.a.a.c.c_2;

public final class LeaguePosRaffleActivity_
    extends BaseRaffleActivity
    implements a_2, b_2
{

    /**
     * One instance per activity. It is handed to c_2.a around super.onCreate and receives the
     * activity after every setContentView.
     */
    private final c_2 injector = new c_2();

    // Lets the delayed tasks reach the superclass implementation.
    static void callSuperRefreshRaffle(LeaguePosRaffleActivity_ activity) {
        activity.superRefreshRaffle();
    }

    /**
     * Carries the phase value through to the superclass selectPhase, the same route
     * callSuperRefreshRaffle takes for refreshing.
     */
    static void callSuperSelectPhase(LeaguePosRaffleActivity_ activity, int phase) {
        activity.superSelectPhase(phase);
    }

    @Override
    public void onCreate(Bundle state) {
        // The value c_2.a returns for the injector is kept and handed back to c_2.a right after
        // super.onCreate, bracketing initComponents and the superclass onCreate.
        c_2 previousNotifier = c_2.a(injector);
        initComponents(state);
        super.onCreate(state);
        c_2.a(previousNotifier);
        // The layout is set only after the superclass onCreate, and the override below then passes
        // the activity to the injector.
        setContentView(R.layout.activity_league_pos_raffle);
    }

    private void initComponents(Bundle savedInstanceState) {
        c_2.a((b_2) this);
        // Each helper is fetched with this activity as context before the extras are read.
        analyticsHelper = AnalyticsHelper_.get(this);
        raffleStyler = RaffleStyler_.get((Context) this);
        errorViewHelper = ErrorViewHelper_.get(this);
        analyticsTracker = AnalyticsTracker_.get(this);
        sessionHelper = SessionHelper_.get(this);
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated before the injector receives the activity, and both overloads
        // below keep that order.
        super.setContentView(layoutResID);
        injector.a((a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.a((a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.a((a_2) this);
    }

    /**
     * Returns a new LeaguePosRaffleBuilder bound to the given fragment.
     */
    public static LeaguePosRaffleBuilder builder(Fragment fragment) {
        return new LeaguePosRaffleBuilder(fragment);
    }

    @Override
    public void a(a_2 viewFinder) {
        toolbarTitle = (AppCompatTextView) viewFinder.findViewById(R.id.view_toolbar_title);
        toolbar = (Toolbar) viewFinder.findViewById(R.id.view_toolbar_back);
        progressBar = (ProgressBar) viewFinder.findViewById(R.id.activity_league_pos_raffle_progress);
        errorTitle = (AppCompatTextView) viewFinder.findViewById(R.id.view_error_title);
        errorDescription = (AppCompatTextView) viewFinder.findViewById(R.id.view_error_description);
        errorButton = (AppCompatButton) viewFinder.findViewById(R.id.view_error_button);
        backButton = (AppCompatImageView) viewFinder.findViewById(R.id.view_toolbar_image_view_back);
        // The scroll view and the two dividers are stored without a cast, so any view type under
        // those ids is accepted.
        scrollView = viewFinder.findViewById(R.id.activity_league_pos_raffle_scrollview);
        contentData = (LinearLayoutCompat) viewFinder.findViewById(R.id.activity_league_pos_raffle_content_data);
        errorContent = (LinearLayoutCompat) viewFinder.findViewById(R.id.view_error_content);
        viewPager = (CustomDynamicViewPager) viewFinder.findViewById(R.id.activity_league_pos_raffle_viewpager);
        leftArrow = (AppCompatImageView) viewFinder.findViewById(R.id.view_league_pos_raffle_left_arrow);
        leftArrowLayout = (LinearLayoutCompat) viewFinder.findViewById(R.id.view_league_pos_raffle_left_arrow_linearlayout);
        rightArrow = (AppCompatImageView) viewFinder.findViewById(R.id.view_league_pos_raffle_right_arrow);
        leftDivider = viewFinder.findViewById(R.id.view_league_pos_raffle_left_divider);
        rightDivider = viewFinder.findViewById(R.id.view_league_pos_raffle_right_divider);
        rightArrowLayout = (LinearLayoutCompat) viewFinder.findViewById(R.id.view_league_pos_raffle_right_arrow_linearlayout);
        headerLeagueImage = (AppCompatImageView) viewFinder.findViewById(R.id.view_league_raffle_header_imageview_league);
        headerUserImage = (AppCompatImageView) viewFinder.findViewById(R.id.view_league_raffle_header_imageview_user);
        headerNameText = (AppCompatTextView) viewFinder.findViewById(R.id.view_league_raffle_header_textview_name);
        headerDateText = (AppCompatTextView) viewFinder.findViewById(R.id.view_league_raffle_header_textview_date);
        headerDescriptionText = (AppCompatTextView) viewFinder.findViewById(R.id.view_league_raffle_header_textview_description);
        headerUserNameText = (AppCompatTextView) viewFinder.findViewById(R.id.view_league_raffle_header_textview_user_name);
        phaseText = (AppCompatTextView) viewFinder.findViewById(R.id.view_league_pos_raffle_textview_phase);
        matchesText = (AppCompatTextView) viewFinder.findViewById(R.id.activity_league_pos_raffle_textview_matches);
        // The close button is needed only for its listener, so it is kept in a local variable.
        View view_errorCloseButton = viewFinder.findViewById(R.id.view_error_content_imageview_close);
        // Listeners go only on views whose lookup returned non-null, so a layout lacking an id
        // skips that listener.
        if (backButton!= null) {
            backButton.setOnClickListener(new RaffleBackClickListener(this));
        }
        if (errorButton!= null) {
            errorButton.setOnClickListener(new RaffleErrorRetryListener(this));
        }
        if (leftArrowLayout!= null) {
            // The click targets are the arrow layouts, not the arrow images, so a tap anywhere in
            // the layout counts.
            leftArrowLayout.setOnClickListener(new RaffleLeftArrowListener(this));
        }
        if (rightArrowLayout!= null) {
            rightArrowLayout.setOnClickListener(new RaffleRightArrowListener(this));
        }
        if (view_errorCloseButton!= null) {
            view_errorCloseButton.setOnClickListener(new RaffleCloseErrorListener(this));
        }
        // onViewsBound runs after all fields and listeners are in place.
        onViewsBound();
    }

    /**
     * Copies the league slug and the phase type, both read as strings. A missing key or null
     * extras leaves the field's earlier value unchanged.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("LEAGUE_SLUG")) {
                leagueSlug = extras_.getString("LEAGUE_SLUG");
            }
            if (extras_.containsKey("LEAGUE_PHASE_TYPE")) {
                leaguePhaseType = extras_.getString("LEAGUE_PHASE_TYPE");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reading again after super.setIntent makes the fields track the newly set intent.
        super.setIntent(newIntent);
        readExtras();
    }

    @Override
    public void refreshRaffle() {
        // Hands e.a an empty string, a RaffleRefreshTask holding this activity, and 500L instead
        // of calling the superclass directly.
        e.a("", new RaffleRefreshTask(this), 500L);
    }

    @Override
    public void selectPhase(final int phase) {
        // The phase is stored in the task when it is created, so each call carries its own value.
        // This call passes 50L, against 500L for refreshRaffle.
        e.a("", new RaffleSelectPhaseTask(this, phase), 50L);
    }

    /**
     * This is the private bridge used by callSuperRefreshRaffle, since super.refreshRaffle is
     * callable only from inside this class.
     */
    private void superRefreshRaffle() {
        super.refreshRaffle();
    }

    /**
     * Passes the phase unchanged to the superclass selectPhase for callSuperSelectPhase.
     */
    private void superSelectPhase(int phase) {
        super.selectPhase(phase);
    }

}
