/*
 * Shows a classic league's detail screen. It reads the message id, league slug and league type
 * from the launching intent, fills helper and view fields it inherits, and sends clicks, menu
 * choices and activity results to inherited methods such as openEditLeague and handleLeagueResult.
 * onCreate runs initComponents before super.onCreate and sets the layout afterwards, and each
 * setContentView variant then passes the activity to the injector. a(a_2) looks up every view by
 * id, attaches listeners to the views it finds, and ends with onViewsBound. refreshLeague and
 * refreshLeagueAlt hand tasks to e.a instead of calling the superclass, and the static callSuper
 * methods are the route back to the superclass versions.
 */
package br.com.ralratro.cartolafc.presentation.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.analytics.AnalyticsHelper_;
import br.com.ralratro.cartolafc.common.tracking.AnalyticsTracker_;
import br.com.ralratro.cartolafc.common.custom.CustomButton;
import br.com.ralratro.cartolafc.common.custom.CustomStaticViewPager;
import br.com.ralratro.cartolafc.common.custom.ErrorViewHelper_;
import br.com.ralratro.cartolafc.common.custom.FenviMexHelper_;
import br.com.ralratro.cartolafc.domain.SessionHelper_;
import br.com.ralratro.cartolafc.presentation.styler.LeagueStyler_;
import br.com.ralratro.cartolafc.presentation.views.helpers.LeagueErrorHandler_;
import br.com.ralratro.cartolafc.presentation.views.helpers.LeagueNavigator_;

import c.a.a.e;
import c.a.a.c.a_2;
import c.a.a.c.b_2;
import c.a.a.c.c_2;

import com.viewpagerindicator.CirclePageIndicator;

public final class LeagueClassicActivity_
    extends BaseLeagueActivity
    implements a_2, b_2
{

    /**
     * One instance per activity. Each setContentView override passes this activity to it after the
     * layout is set, and onCreate hands it to c_2.a around super.onCreate.
     */
    private final c_2 injector = new c_2();

    // Lets the delayed tasks reach the superclass implementation.
    static void callSuperRefreshLeague(LeagueClassicActivity_ activity) {
        activity.superRefreshLeague();
    }

    /**
     * Does for refreshLeagueAlt what callSuperRefreshLeague does for refreshLeague. This class
     * overrides refreshLeagueAlt, so callers outside it cannot reach the superclass version except
     * through the private superRefreshLeagueAlt.
     */
    static void callSuperRefreshLeagueAlt(LeagueClassicActivity_ activity) {
        activity.superRefreshLeagueAlt();
    }

    @Override
    public void onCreate(Bundle state) {
        // The value c_2.a returns when given the injector is kept and handed back to c_2.a right
        // after super.onCreate. The two calls bracket initComponents and the superclass onCreate.
        c_2 previousNotifier = c_2.a(injector);
        // Helpers and intent extras are assigned before super.onCreate, so the superclass onCreate
        // already sees them.
        initComponents(state);
        super.onCreate(state);
        c_2.a(previousNotifier);
        // The layout is set last, after the superclass onCreate has run. The overridden
        // setContentView then passes the activity to the injector.
        setContentView(R.layout.activity_league_classic_details);
    }

    private void initComponents(Bundle savedInstanceState) {
        c_2.a((b_2) this);
        // Each helper comes from its get factory with this activity as context and is stored in an
        // inherited field.
        analyticsTracker = AnalyticsTracker_.get(this);
        leagueStyler = LeagueStyler_.get((Context) this);
        analyticsHelper = AnalyticsHelper_.get(this);
        leagueNavigator = LeagueNavigator_.get(this);
        errorViewHelper = ErrorViewHelper_.get(this);
        leagueErrorHandler = LeagueErrorHandler_.get(this);
        sessionHelper = SessionHelper_.get(this);
        fenviMexHelper = FenviMexHelper_.get(this);
        // Extras are read last, once every helper field is filled.
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        // super runs first so the layout exists before the injector is given the activity. The two
        // overloads below keep the same order.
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
     * Returns a new LeagueClassicBuilder bound to the given fragment; no activity state is
     * touched.
     */
    public static LeagueClassicBuilder builder(Fragment fragment) {
        return new LeagueClassicBuilder(fragment);
    }

    @Override
    public void a(a_2 viewFinder) {
        toolbarTitle = (AppCompatTextView) viewFinder.findViewById(R.id.view_toolbar_title);
        validInviteContent = (LinearLayoutCompat) viewFinder.findViewById(R.id.view_valid_league_invite_content_main);
        headerNameText = (AppCompatTextView) viewFinder.findViewById(R.id.view_classic_league_header_textview_name);
        headerDescriptionText = (AppCompatTextView) viewFinder.findViewById(R.id.view_classic_league_header_description_textview);
        headerLeagueImage = (AppCompatImageView) viewFinder.findViewById(R.id.view_classic_league_header_imageview_league);
        highlightsTitleText = (AppCompatTextView) viewFinder.findViewById(R.id.view_classic_league_highlights_title_textview);
        highlightsContent = (LinearLayoutCompat) viewFinder.findViewById(R.id.view_classic_league_highlight_content);
        rankingTitleText = (AppCompatTextView) viewFinder.findViewById(R.id.view_classic_league_ranking_title_textview);
        participantsText = (AppCompatTextView) viewFinder.findViewById(R.id.view_classic_league_header_info_participants_textview);
        contentScroll = (ScrollView) viewFinder.findViewById(R.id.activity_new_league_classic_details_content_scroll);
        toolbarBack = (Toolbar) viewFinder.findViewById(R.id.view_toolbar_back);
        toolbarBackImage = (AppCompatImageView) viewFinder.findViewById(R.id.view_toolbar_image_view_back);
        progressBar = (ProgressBar) viewFinder.findViewById(R.id.activity_league_classic_progress);
        errorTitle = (AppCompatTextView) viewFinder.findViewById(R.id.view_error_title);
        errorDescription = (AppCompatTextView) viewFinder.findViewById(R.id.view_error_description);
        errorButton = (AppCompatButton) viewFinder.findViewById(R.id.view_error_button);
        highlightsPager = (CustomStaticViewPager) viewFinder.findViewById(R.id.view_classic_league_highlights_viewpager);
        highlightsIndicator = (CirclePageIndicator) viewFinder.findViewById(R.id.view_classic_league_highlights_indicator);
        leaveLeagueButton = (CustomButton) viewFinder.findViewById(R.id.view_classic_league_header_leave_league_button);
        errorContent = (LinearLayoutCompat) viewFinder.findViewById(R.id.view_error_content);
        contentData = (LinearLayoutCompat) viewFinder.findViewById(R.id.activity_new_league_classic_details_content_data);
        rankingSpinner = (AppCompatSpinner) viewFinder.findViewById(R.id.view_classic_league_ranking_spinner);
        rankingRecycler = (RecyclerView) viewFinder.findViewById(R.id.view_classic_league_ranking_recyclerview);
        rankingProgress = (FrameLayout) viewFinder.findViewById(R.id.view_classic_league_ranking_progress);
        personOneImage = (AppCompatImageView) viewFinder.findViewById(R.id.view_classic_league_header_person_one_imageview);
        personTwoImage = (AppCompatImageView) viewFinder.findViewById(R.id.view_classic_league_header_person_two_imageview);
        personThreeImage = (AppCompatImageView) viewFinder.findViewById(R.id.view_classic_league_header_person_three_imageview);
        personFourImage = (AppCompatImageView) viewFinder.findViewById(R.id.view_classic_league_header_person_four_imageview);
        personFiveImage = (AppCompatImageView) viewFinder.findViewById(R.id.view_classic_league_header_person_five_imageview);
        inviteTitleText = (AppCompatTextView) viewFinder.findViewById(R.id.view_valid_league_invite_title_textview);
        inviteSubtitleText = (AppCompatTextView) viewFinder.findViewById(R.id.view_valid_league_invite_subtitle_textview);
        acceptButton = (CustomButton) viewFinder.findViewById(R.id.view_valid_league_invite_accept_btn);
        declineButton = (CustomButton) viewFinder.findViewById(R.id.view_valid_league_invite_decline_btn);
        // The error close button is needed only for its listener, so it stays a local variable and
        // not a field.
        View view_errorCloseButton = viewFinder.findViewById(R.id.view_error_content_imageview_close);
        // A listener is attached only when its view lookup returned non-null, so a layout without
        // that id skips the listener instead of throwing.
        if (toolbarBackImage!= null) {
            toolbarBackImage.setOnClickListener(new ClassicBackClickListener(this));
        }
        if (errorButton!= null) {
            errorButton.setOnClickListener(new ClassicErrorRetryListener(this));
        }
        if (leaveLeagueButton!= null) {
            leaveLeagueButton.setOnClickListener(new ClassicLeaveLeagueListener(this));
        }
        if (acceptButton!= null) {
            acceptButton.setOnClickListener(new ClassicAcceptInviteListener(this));
        }
        if (declineButton!= null) {
            declineButton.setOnClickListener(new ClassicDeclineInviteListener(this));
        }
        if (view_errorCloseButton!= null) {
            view_errorCloseButton.setOnClickListener(new ClassicCloseErrorListener(this));
        }
        // onViewsBound runs only after every field is assigned and every listener attached, so it
        // can rely on all of them.
        onViewsBound();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The edit-league menu is inflated before delegating, and the superclass's return value
        // decides whether the menu is shown.
        getMenuInflater().inflate(R.menu.menu_edit_league, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The edit item opens league editing and returns true so the event stops here. Any
            // other id goes to the superclass.
            case R.id.menu_edit:
                openEditLeague();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Copies the message id, league slug and league type from the current intent's extras. A field
     * is written only when its key is present, so an absent key or null extras keeps the earlier
     * value. For example, a new intent with only LEAGUE_SLUG changes the slug and keeps the old
     * type and message id.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("CLASSIC_TYPE_MESSAGE_ID")) {
                messageId = extras_.getInt("CLASSIC_TYPE_MESSAGE_ID");
            }
            if (extras_.containsKey("LEAGUE_SLUG")) {
                leagueSlug = extras_.getString("LEAGUE_SLUG");
            }
            if (extras_.containsKey("CLASSIC_TYPE_LEAGUE")) {
                leagueType = extras_.getInt("CLASSIC_TYPE_LEAGUE");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading after super.setIntent makes the fields follow the new intent, since getIntent
        // now returns it.
        super.setIntent(newIntent);
        readExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4342 is handled here. Other codes get just the superclass handling
        // above.
        switch (requestCode) {
            case 4342:
                Bundle extras_ = null;
                if (data!= null) {
                    extras_ = data.getExtras();
                }
                // A missing result intent or null extras becomes an empty Bundle. getString then
                // returns null, and handleLeagueResult receives a null slug instead of the call
                // throwing.
                if (extras_ == null) {
                    extras_ = new Bundle();
                }
                String slug = extras_.getString("LEAGUE_SLUG");
                // The result code is passed unchanged, so handleLeagueResult decides what each
                // result means.
                handleLeagueResult(resultCode, slug);
                break;
        }
    }

    @Override
    public void refreshLeague() {
        e.a("", new ClassicRefreshTask(this), 200L);
    }

    @Override
    public void refreshLeagueAlt() {
        e.a("", new ClassicRefreshTaskAlt(this), 200L);
    }

    /**
     * This is the private bridge used by the static callSuperRefreshLeague, since
     * super.refreshLeague can only be called from inside this class.
     */
    private void superRefreshLeague() {
        super.refreshLeague();
    }

    /**
     * Gives callSuperRefreshLeagueAlt the same access to the superclass refreshLeagueAlt.
     */
    private void superRefreshLeagueAlt() {
        super.refreshLeagueAlt();
    }

}
