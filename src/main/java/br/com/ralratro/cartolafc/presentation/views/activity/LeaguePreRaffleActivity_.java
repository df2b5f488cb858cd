/*
 * Subclass of LeaguePreRaffleActivity that wires its helpers, intent extras, views, click
 * listeners, menu and delayed tasks through the AndroidAnnotations view-notifier API. In onCreate
 * it assigns the base class helper fields and reads the extras before the base onCreate runs. It
 * then inflates activity_league_pre_raffle, which fires onViewChanged to bind every view field,
 * attach listeners and finally call initViews. The edit menu item goes to openEditLeague, results
 * for request code 4342 go to onLeagueEditResult, and scheduleRefresh and scheduleReload run the
 * base behaviour 200 ms later on the UI thread.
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
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.analytics.AnalyticsHelper;
import br.com.ralratro.cartolafc.common.tracking.AnalyticsTracker;
import br.com.ralratro.cartolafc.common.custom.CustomButton;
import br.com.ralratro.cartolafc.common.custom.CustomStaticViewPager;
import br.com.ralratro.cartolafc.common.custom.ErrorViewHelper;
import br.com.ralratro.cartolafc.common.custom.FenviMexHelper;
import br.com.ralratro.cartolafc.domain.SessionHelper;
import br.com.ralratro.cartolafc.presentation.facade.LeagueFacade;
import br.com.ralratro.cartolafc.presentation.views.navigation.LeaguePreRaffleNavigator;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.viewpagerindicator.CirclePageIndicator;

public final class LeaguePreRaffleActivity_
    extends LeaguePreRaffleActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity. onViewChanged is registered on it, and it fires after each
     * setContentView call, so the view fields stay null until a layout is set.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is made current while dependency setup and the base onCreate run, so the
        // registerOnViewChangedListener call in initDependencies attaches this activity to its own
        // notifier.
        OnViewChangedNotifier previousViewNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        // Runs before super.onCreate, so the helper fields and extras such as leagueSlug are
        // already set when the base class starts.
        this.initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The earlier notifier is restored before inflating. setContentView notifies through the
        // field directly, so binding does not need the global swap.
        OnViewChangedNotifier.replaceNotifier(previousViewNotifier);
        // Inflating here, after the base onCreate, is what triggers onViewChanged and initViews.
        // Any base onCreate code that reads view fields sees null.
        setContentView(R.layout.activity_league_pre_raffle);
    }

    /**
     * Fills the base class helper fields from each type's getInstance, then copies the launching
     * intent's extras.
     */
    private void initDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.sessionHelper = AnalyticsTracker.getInstance(this);
        super.leagueFacade = LeagueFacade.getInstance((Context) this);
        super.analyticsTracker = AnalyticsHelper.getInstance(this);
        super.dialogHelper = ErrorViewHelper.getInstance(this);
        super.navigator = LeaguePreRaffleNavigator.getInstance(this);
        super.resourceHelper = FenviMexHelper.getInstance(this);
        super.userSession = SessionHelper.getInstance(this);
        readIntentExtras();
    }

    /**
     * Each setContentView overload calls notifyViewChanged after the super call, so views are
     * bound against the new layout whichever overload is used.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    /**
     * Entry point for starting this screen from a fragment. Only a fragment-based builder is
     * offered here.
     */
    public static LeaguePreRaffleActivityIntentBuilder intentFor(Fragment fragment) {
        return new LeaguePreRaffleActivityIntentBuilder(fragment);
    }

    /**
     * Each view is looked up by id in the current layout, and a missing id leaves that field null.
     * The listener attachments below skip null views, so a layout without, say, the error button
     * still binds everything else.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        leaveLeagueButton = ((CustomButton) finder.findViewById(R.id.view_league_raffle_header_leave_league_button));
        validInviteContent = ((LinearLayoutCompat) finder.findViewById(R.id.view_valid_league_invite_content_main));
        invalidInviteContent = ((LinearLayoutCompat) finder.findViewById(R.id.view_invalid_league_invite_content_main));
        invalidInviteSubtitle = ((AppCompatTextView) finder.findViewById(R.id.view_invalid_league_invite_subtitle_textview));
        validInviteTitle = ((AppCompatTextView) finder.findViewById(R.id.view_valid_league_invite_title_textview));
        invalidInviteTitle = ((AppCompatTextView) finder.findViewById(R.id.view_invalid_league_invite_title_textview));
        validInviteSubtitle = ((AppCompatTextView) finder.findViewById(R.id.view_valid_league_invite_subtitle_textview));
        acceptButton = ((CustomButton) finder.findViewById(R.id.view_valid_league_invite_accept_btn));
        declineButton = ((CustomButton) finder.findViewById(R.id.view_valid_league_invite_decline_btn));
        toolbarTitle = ((AppCompatTextView) finder.findViewById(R.id.view_toolbar_title));
        headerNameView = ((AppCompatTextView) finder.findViewById(R.id.view_league_raffle_header_textview_name));
        headerDateView = ((AppCompatTextView) finder.findViewById(R.id.view_league_raffle_header_textview_date));
        headerDescriptionView = ((AppCompatTextView) finder.findViewById(R.id.view_league_raffle_header_textview_description));
        headerUserNameView = ((AppCompatTextView) finder.findViewById(R.id.view_league_raffle_header_textview_user_name));
        leagueImageView = ((AppCompatImageView) finder.findViewById(R.id.view_league_raffle_header_imageview_league));
        userImageView = ((AppCompatImageView) finder.findViewById(R.id.view_league_raffle_header_imageview_user));
        preRaffleTitleView = ((AppCompatTextView) finder.findViewById(R.id.view_league_pre_raffle_textview_title));
        attendanceTitleView = ((AppCompatTextView) finder.findViewById(R.id.view_league_pre_raffle_footer_attendance_title));
        attendanceCurrentView = ((AppCompatTextView) finder.findViewById(R.id.view_league_pre_raffle_footer_attendance_textview_value_current));
        attendanceMaxView = ((AppCompatTextView) finder.findViewById(R.id.view_league_pre_raffle_footer_attendance_value_max));
        attendancePinView = ((AppCompatImageView) finder.findViewById(R.id.view_league_pre_raffle_footer_attendance_imageview_pin));
        footerRecyclerView = ((RecyclerView) finder.findViewById(R.id.view_league_pre_raffle_footer_recyclerview));
        attendanceProgressView = finder.findViewById(R.id.view_league_pre_raffle_footer_attendance_content_progress_current);
        toolbar = ((Toolbar) finder.findViewById(R.id.view_toolbar_back));
        toolbarBackImage = ((AppCompatImageView) finder.findViewById(R.id.view_toolbar_image_view_back));
        progressBar = ((ProgressBar) finder.findViewById(R.id.activity_league_pre_raffle_progress));
        errorTitleView = ((AppCompatTextView) finder.findViewById(R.id.view_error_title));
        errorDescriptionView = ((AppCompatTextView) finder.findViewById(R.id.view_error_description));
        errorButton = ((AppCompatButton) finder.findViewById(R.id.view_error_button));
        viewPager = ((CustomStaticViewPager) finder.findViewById(R.id.view_league_pre_raffle_viewpager));
        pageIndicator = ((CirclePageIndicator) finder.findViewById(R.id.view_league_pre_raffle_indicator));
        errorContent = ((LinearLayoutCompat) finder.findViewById(R.id.view_error_content));
        contentDataView = finder.findViewById(R.id.activity_league_pre_raffle_content_data);
        attendancePinContent = finder.findViewById(R.id.view_league_pre_raffle_footer_attendance_content_pin);
        // closeView is needed only for its click listener, so it is kept local instead of in a
        // field.
        View closeView = finder.findViewById(R.id.view_error_content_imageview_close);
        // The base class subtitleView field is pointed at the invalid-invite subtitle, so a write
        // through either reference changes the same text view.
        super.subtitleView = invalidInviteSubtitle;
        if (acceptButton!= null) {
            acceptButton.setOnClickListener(new LeaguePreRaffleAcceptClickListener(this));
        }
        if (declineButton!= null) {
            declineButton.setOnClickListener(new LeaguePreRaffleDeclineClickListener(this));
        }
        if (toolbarBackImage!= null) {
            toolbarBackImage.setOnClickListener(new LeaguePreRaffleBackClickListener(this));
        }
        if (errorButton!= null) {
            errorButton.setOnClickListener(new LeaguePreRaffleErrorButtonClickListener(this));
        }
        if (closeView!= null) {
            closeView.setOnClickListener(new LeaguePreRaffleErrorCloseClickListener(this));
        }
        if (leaveLeagueButton!= null) {
            leaveLeagueButton.setOnClickListener(new LeaguePreRaffleLeaveClickListener(this));
        }
        // Called last so that initViews sees every bound field and every attached listener.
        super.initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated before the base call, so the base class sees the menu_edit_league
        // items, and its return value decides whether the menu is shown.
        getMenuInflater().inflate(R.menu.menu_edit_league, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The edit item is consumed here. Every other item falls through to the base handling.
            case R.id.menu_edit:
                super.openEditLeague();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Copies only the keys that are present. An absent key leaves the previous field value, and a
     * missing extras bundle changes nothing. For example, an intent carrying only LEAGUE_SLUG
     * "abc" sets leagueSlug to "abc" and keeps preRaffleMessageId and preRaffleTypeLeague as they
     * were.
     */
    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ == null) {
            return ;
        }
        if (extras_.containsKey("LEAGUE_SLUG")) {
            super.leagueSlug = extras_.getString("LEAGUE_SLUG");
        }
        if (extras_.containsKey("PRE_RAFFLE_MESSAGE_ID")) {
            super.preRaffleMessageId = extras_.getInt("PRE_RAFFLE_MESSAGE_ID");
        }
        if (extras_.containsKey("PRE_RAFFLE_TYPE_LEAGUE")) {
            super.preRaffleTypeLeague = extras_.getInt("PRE_RAFFLE_TYPE_LEAGUE");
        }
    }

    /**
     * Extras are read again whenever the activity's intent is replaced, so the fields follow the
     * newest intent under the same keep-if-absent rule.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras();
    }

    /**
     * Base handling runs first. Only request code 4342 is passed on, with its result code and its
     * LEAGUE_SLUG extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4342:
                // A null result intent, or one without extras, is replaced by an empty Bundle.
                // getString then returns null instead of throwing, and onLeagueEditResult receives
                // a null slug.
                Bundle extras_ = ((data!= null)&&(data.getExtras()!= null))?data.getExtras():new Bundle();
                final String leagueSlug = extras_.getString("LEAGUE_SLUG");
                super.onLeagueEditResult(resultCode, leagueSlug);
                break;
        }
    }

    /**
     * Posts the base scheduleRefresh to the UI thread 200 ms later instead of running it at once.
     */
    @Override
    public void scheduleRefresh() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                LeaguePreRaffleActivity_.super.scheduleRefresh();
            }
        }, 200L);
    }

    /**
     * Applies the same 200 ms deferral on the UI thread to the base scheduleReload.
     */
    @Override
    public void scheduleReload() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                LeaguePreRaffleActivity_.super.scheduleReload();
            }
        }, 200L);
    }

}
