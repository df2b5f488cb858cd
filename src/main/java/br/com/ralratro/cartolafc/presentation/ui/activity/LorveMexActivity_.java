/*
 * Runs the screen built from the activity_knockout_league layout and fills in the fields that
 * LorveMexActivity declares. onCreate sets up the presenter, the adapter, the intent extras and
 * any saved state. setContentView then fires the view-changed notifier, whose callback binds every
 * view by id, hooks up the previous and next arrows and calls afterViews. State written in
 * onSaveInstanceState is read back under the same keys when the activity is recreated.
 * IntentBuilder_ lets callers start the screen with matching extras.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.presentation.presenter.LorveMexPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.LorveMexAdapter_;

public final class LorveMexActivity_ extends LorveMexActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Holds the same value as SLUG_EXTRA, so both constants name one extra; injectExtras_ reads it
     * through SLUG_EXTRA.
     */
    public static final String EXTRA_SLUG_EXTRA = "extra_slug";
    public static final String IS_CLASSIC_LEAGUE_IS_ON_LIMIT_EXTRA = "extra_classic_league_is_on_limit";
    public static final String IS_KNOCKOUT_LEAGUE_IS_ON_LIMIT_EXTRA = "extra_knockout_league_is_on_limit";
    public static final String IS_PRO_EXTRA = "extra_is_pro";
    public static final String MARKET_STATUS_VO_EXTRA = "extra_market_status";
    public static final String MY_TEAM_VO_EXTRA = "extra_my_team";
    public static final String NEW_LEAGUE_CREATED_EXTRA = "NEW_LEAGUE_CREATED";
    public static final String SLUG_EXTRA = "extra_slug";
    /**
     * Receives the listener registered in init_, so that each setContentView call can pass this
     * activity to onViewChanged.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current, so the registerOnViewChangedListener call inside
        // init_ lands on onViewChangedNotifier_ and not on whichever notifier was current before.
        // The previous notifier is put back after super.onCreate returns.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the presenter, the adapter, the extras and the
        // restored fields are already set while the parent onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout triggers notifyViewChanged, which calls onViewChanged, so no view
        // field is bound until this line has run.
        setContentView(R.layout.activity_knockout_league);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. Asking for the wrong view type throws ClassCastException where
        // the caller assigns the result, and an id that is not in the layout yields null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = LorveMexPresenterImpl_.getInstance_(this);
        leagueListAdapter = LorveMexAdapter_.getInstance_(this);
        injectExtras_();
        // Runs after injectExtras_, so on recreation the saved values overwrite the ones taken
        // from the intent. With a null bundle the intent values stand.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so the views are bound again and afterViews runs
        // again each time the content is replaced.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for launching this screen: chain the extra setters, then call startForResult.
     */
    public static LorveMexActivity_.IntentBuilder_ intent(Context context) {
        return new LorveMexActivity_.IntentBuilder_(context);
    }

    public static LorveMexActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new LorveMexActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so a view that is absent from the current
        // layout leaves its field null.
        toolbar = hasViews.internalFindViewById(R.id.activity_knockout_league_toolbar);
        textViewParticipants = ((androidx.appcompat.widget.AppCompatTextView) hasViews.internalFindViewById(R.id.activity_knockout_league_text_view_participants));
        textViewPhases = ((androidx.appcompat.widget.AppCompatTextView) hasViews.internalFindViewById(R.id.activity_knockout_league_text_view_phase));
        imageViewNext = ((androidx.appcompat.widget.AppCompatImageView) hasViews.internalFindViewById(R.id.activity_knockout_league_phases_image_view_next));
        imageViewPrevious = ((androidx.appcompat.widget.AppCompatImageView) hasViews.internalFindViewById(R.id.activity_knockout_league_phases_image_view_previous));
        viewDividerLeft = hasViews.internalFindViewById(R.id.activity_knockout_league_view_divider_left);
        viewDividerRight = hasViews.internalFindViewById(R.id.activity_knockout_league_view_divider_right);
        recyclerView = ((androidx.recyclerview.widget.RecyclerView) hasViews.internalFindViewById(R.id.activity_knockout_league_recycler_view));
        customViewPagerConfrontation = ((br.com.ralratro.cartolafc.presentation.ui.views.CustomViewPager) hasViews.internalFindViewById(R.id.activity_knockout_league_view_pager_confrontation));
        customViewPagerAbout = ((br.com.ralratro.cartolafc.presentation.ui.views.CustomViewPager) hasViews.internalFindViewById(R.id.activity_knockout_league_view_pager_about));
        circleIndicator = ((me.relex.circleindicator.CircleIndicator) hasViews.internalFindViewById(R.id.activity_knockout_league_indicator_highlights));
        customViewProfileChampion = ((com.selvoro.cartolafc.coreview.view.CustomViewProfile) hasViews.internalFindViewById(R.id.activity_knockout_league_custom_view_profile_champion));
        customViewProfileVice = ((com.selvoro.cartolafc.coreview.view.CustomViewProfile) hasViews.internalFindViewById(R.id.activity_knockout_league_custom_view_profile_vice));
        customViewProfileThird = ((com.selvoro.cartolafc.coreview.view.CustomViewProfile) hasViews.internalFindViewById(R.id.activity_knockout_league_custom_view_profile_third));
        swipeRefreshLayout = ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) hasViews.internalFindViewById(R.id.activity_knockout_league_swipe_refresh));
        customErrorView = ((br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView) hasViews.internalFindViewById(R.id.activity_knockout_league_custom_view_error));
        customEmptyView = ((br.com.ralratro.cartolafc.presentation.ui.views.CustomEmptyView) hasViews.internalFindViewById(R.id.activity_knockout_league_custom_view_empty));
        customViewPin = ((br.com.ralratro.cartolafc.presentation.ui.views.CustomViewPin) hasViews.internalFindViewById(R.id.activity_knockout_league_custom_view_pin));
        progressBar = ((androidx.core.widget.ContentLoadingProgressBar) hasViews.internalFindViewById(R.id.activity_league_knockout_progress));
        customViewAdvertising = ((com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising) hasViews.internalFindViewById(R.id.activity_knockout_league_advertising));
        customViewLeagueInfo = ((br.com.ralratro.cartolafc.presentation.ui.views.CustomViewLeagueInfo) hasViews.internalFindViewById(R.id.activity_knockout_league_custom_view_league_info));
        groupChampion = ((androidx.constraintlayout.widget.Group) hasViews.internalFindViewById(R.id.activity_knockout_league_group_champion));
        groupAbout = ((androidx.constraintlayout.widget.Group) hasViews.internalFindViewById(R.id.activity_knockout_league_group_view_pager_about));
        groupConfrontation = ((androidx.constraintlayout.widget.Group) hasViews.internalFindViewById(R.id.activity_knockout_league_group_view_pager_confrontation));
        groupRecyclerView = ((androidx.constraintlayout.widget.Group) hasViews.internalFindViewById(R.id.activity_knockout_league_group_recycler_view));
        // The null checks stop binding from failing when an arrow is absent from the layout.
        // Clicks are forwarded to clickPrevious and clickNext.
        if (imageViewPrevious != null) {
            imageViewPrevious.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LorveMexActivity_.this.clickPrevious();
                }
            }
            );
        }
        if (imageViewNext != null) {
            imageViewNext.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LorveMexActivity_.this.clickNext();
                }
            }
            );
        }
        // Called last, so afterViews sees every field above already bound.
        afterViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings menu item opens league editing, and returning true consumes the event. Any
        // other item falls through to the parent.
        if (item.getItemId() == R.id.menu_settings_item) {
            clickEditLeague();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void injectExtras_() {
        // A field is overwritten only when its key is present, so a missing extra keeps the
        // field's current value. A null extras bundle changes nothing.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(SLUG_EXTRA)) {
                slug = extras_.getString(SLUG_EXTRA);
            }
            if (extras_.containsKey(MARKET_STATUS_VO_EXTRA)) {
                marketStatusVO = ((br.com.ralratro.cartolafc.model.entities.MarketStatusVO) extras_.getSerializable(MARKET_STATUS_VO_EXTRA));
            }
            if (extras_.containsKey(MY_TEAM_VO_EXTRA)) {
                myTeamVO = ((br.com.ralratro.cartolafc.model.entities.MyTeamVO) extras_.getSerializable(MY_TEAM_VO_EXTRA));
            }
            if (extras_.containsKey(IS_PRO_EXTRA)) {
                isPro = extras_.getBoolean(IS_PRO_EXTRA);
            }
            if (extras_.containsKey(IS_KNOCKOUT_LEAGUE_IS_ON_LIMIT_EXTRA)) {
                isLorveMexIsOnLimit = extras_.getBoolean(IS_KNOCKOUT_LEAGUE_IS_ON_LIMIT_EXTRA);
            }
            if (extras_.containsKey(IS_CLASSIC_LEAGUE_IS_ON_LIMIT_EXTRA)) {
                isLordeTiaIsOnLimit = extras_.getBoolean(IS_CLASSIC_LEAGUE_IS_ON_LIMIT_EXTRA);
            }
            if (extras_.containsKey(NEW_LEAGUE_CREATED_EXTRA)) {
                newLeagueCreated = extras_.getBoolean(NEW_LEAGUE_CREATED_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reads the extras again whenever a new intent is set, so the fields follow the latest
        // intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are field names, not the extra keys, and restoreSavedInstanceState_ must read
        // the same strings. Besides the launch extras, this stores the league details, the three
        // podium teams and the status and inviteStatus ints.
        outState.putString("slug", slug);
        outState.putSerializable("marketStatusVO", marketStatusVO);
        outState.putSerializable("myTeamVO", myTeamVO);
        outState.putBoolean("isPro", isPro);
        outState.putBoolean("isLorveMexIsOnLimit", isLorveMexIsOnLimit);
        outState.putBoolean("isLordeTiaIsOnLimit", isLordeTiaIsOnLimit);
        outState.putBoolean("newLeagueCreated", newLeagueCreated);
        outState.putSerializable("championTeamVO", championTeamVO);
        outState.putSerializable("viceChampionTeamVO", viceChampionTeamVO);
        outState.putSerializable("thirdChampionTeamVO", thirdChampionTeamVO);
        outState.putSerializable("leagueDetailsVO", leagueDetailsVO);
        outState.putInt("status", status);
        outState.putInt("inviteStatus", inviteStatus);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so the injected extras are kept.
        if (savedInstanceState == null) {
            return;
        }
        // Every field is assigned without a check. A key missing from the bundle yields null for
        // objects, false for booleans and 0 for ints.
        slug = savedInstanceState.getString("slug");
        marketStatusVO = ((br.com.ralratro.cartolafc.model.entities.MarketStatusVO) savedInstanceState.getSerializable("marketStatusVO"));
        myTeamVO = ((br.com.ralratro.cartolafc.model.entities.MyTeamVO) savedInstanceState.getSerializable("myTeamVO"));
        isPro = savedInstanceState.getBoolean("isPro");
        isLorveMexIsOnLimit = savedInstanceState.getBoolean("isLorveMexIsOnLimit");
        isLordeTiaIsOnLimit = savedInstanceState.getBoolean("isLordeTiaIsOnLimit");
        newLeagueCreated = savedInstanceState.getBoolean("newLeagueCreated");
        championTeamVO = ((br.com.ralratro.cartolafc.model.entities.TeamVO) savedInstanceState.getSerializable("championTeamVO"));
        viceChampionTeamVO = ((br.com.ralratro.cartolafc.model.entities.TeamVO) savedInstanceState.getSerializable("viceChampionTeamVO"));
        thirdChampionTeamVO = ((br.com.ralratro.cartolafc.model.entities.TeamVO) savedInstanceState.getSerializable("thirdChampionTeamVO"));
        leagueDetailsVO = ((br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO) savedInstanceState.getSerializable("leagueDetailsVO"));
        status = savedInstanceState.getInt("status");
        inviteStatus = savedInstanceState.getInt("inviteStatus");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4342: league settings screen, 4344: invite users screen
        switch (requestCode) {
            case 4342:
                // A null result intent, or one without extras, is replaced by an empty Bundle.
                // onResultSettings then receives a null slug instead of the call throwing.
                onResultSettings(resultCode, (((data!= null)&&(data.getExtras()!= null))?data.getExtras():new Bundle()).getString("extra_slug"));
                break;
            case 4344:
                // Only the result code is passed on; the invite result's data intent is not read.
                onResultInvite(resultCode);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the launch intent for this activity. Each setter stores an extra under a key that
     * injectExtras_ reads.
     */
    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<LorveMexActivity_.IntentBuilder_> {

        /**
         * Set only by the Fragment constructor. When it is set, startForResult goes through the
         * fragment, so the result is delivered to that fragment.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LorveMexActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context, so a fragment that is not
            // attached yields a null context.
            super(fragment.getActivity(), LorveMexActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // There are three routes. With a fragment, the fragment starts the activity. With an
            // Activity context, ActivityCompat starts it and passes lastOptions. With any other
            // context, plain startActivity is used, which drops requestCode, so no result comes
            // back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        public LorveMexActivity_.IntentBuilder_ slug(String slug) {
            // Each literal key equals one of the constants above; for example "extra_slug" is
            // SLUG_EXTRA.
            return super.extra("extra_slug", slug);
        }

        public LorveMexActivity_.IntentBuilder_ marketStatusVO(MarketStatusVO marketStatusVO) {
            return super.extra("extra_market_status", marketStatusVO);
        }

        public LorveMexActivity_.IntentBuilder_ myTeamVO(MyTeamVO myTeamVO) {
            return super.extra("extra_my_team", myTeamVO);
        }

        public LorveMexActivity_.IntentBuilder_ isPro(boolean isPro) {
            return super.extra("extra_is_pro", isPro);
        }

        public LorveMexActivity_.IntentBuilder_ isLorveMexIsOnLimit(boolean isLorveMexIsOnLimit) {
            // This key equals IS_KNOCKOUT_LEAGUE_IS_ON_LIMIT_EXTRA, which injectExtras_ stores in
            // isLorveMexIsOnLimit.
            return super.extra("extra_knockout_league_is_on_limit", isLorveMexIsOnLimit);
        }

        public LorveMexActivity_.IntentBuilder_ isLordeTiaIsOnLimit(boolean isLordeTiaIsOnLimit) {
            // This key equals IS_CLASSIC_LEAGUE_IS_ON_LIMIT_EXTRA, which injectExtras_ stores in
            // isLordeTiaIsOnLimit.
            return super.extra("extra_classic_league_is_on_limit", isLordeTiaIsOnLimit);
        }

        public LorveMexActivity_.IntentBuilder_ newLeagueCreated(boolean newLeagueCreated) {
            // Unlike the other keys, this one has no "extra_" prefix, but it matches
            // NEW_LEAGUE_CREATED_EXTRA, so injectExtras_ still finds it.
            return super.extra("NEW_LEAGUE_CREATED", newLeagueCreated);
        }

    }

}
