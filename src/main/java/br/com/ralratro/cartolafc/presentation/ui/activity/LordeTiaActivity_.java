/*
 * Sets up the classic league screen before the logic in LordeTiaActivity runs. init_ fetches
 * resources, the presenter, the adapters and the date helper, then copies launch extras and after
 * them any saved state into fields. In onCreate, init_ runs before super.onCreate while this
 * class's notifier is swapped in. setContentView then fires onViewChanged, which binds the views
 * and calls afterViews. onSaveInstanceState and restoreSavedInstanceState_ share one set of bundle
 * keys, separate from the intent extra keys that IntentBuilder_ fills; onActivityResult routes
 * settings and invite results back to the activity.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.DateTime_;
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.presentation.presenter.LordeTiaPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.LeagueAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.OrderRankingLordeTiaAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomStaticViewPager;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewLeagueInfo;
import br.com.ralratro.cartolafc.presentation.ui.views.LimitLeagueIndicatorView;

import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising;
import com.selvoro.cartolafc.coreview.view.button.CustomButton;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that wires up LordeTiaActivity: drawables, colors, presenter and adapters, intent
 * extras, saved state, view lookup, menu and result routing. View fields are set only in
 * onViewChanged, so they stay null until setContentView has run.
 */
public final class LordeTiaActivity_
    extends LordeTiaActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Intent extra keys. injectExtras_ and the IntentBuilder_ setters must use the same constant
     * for each value, or a launched screen silently keeps its default.
     */
    public final static String MY_TEAM_VO_EXTRA = "extra_my_team";
    public final static String MARKET_STATUS_VO_EXTRA = "extra_market_status";
    public final static String NEW_LEAGUE_CREATED_EXTRA = "NEW_LEAGUE_CREATED";
    public final static String IS_CLASSIC_LEAGUE_IS_ON_LIMIT_EXTRA = "extra_classic_league_is_on_limit";
    public final static String IS_PRO_EXTRA = "extra_is_pro";
    public final static String SLUG_EXTRA = "extra_slug";
    public final static String STATUS_EXTRA = "STATUS";
    /**
     * Holds the same "extra_slug" value as SLUG_EXTRA; onActivityResult reads the slug returned
     * from settings under this key.
     */
    public final static String EXTRA_SLUG_EXTRA = "extra_slug";
    /**
     * Collects the listeners registered during init_ and is fired by each setContentView override;
     * there is one per activity instance.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier as the current one so the registration in init_ lands
        // here; the previous notifier is kept so it can be put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so resources, presenter, adapters and extras are already in
        // place for anything the base onCreate does.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the earlier notifier so later registrations elsewhere do not attach to this
        // activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged through the override below, so views are bound and afterViews
        // runs at the end of onCreate.
        setContentView(R.layout.activity_classic_league);
    }

    /**
     * Lets onViewChanged look up views through the HasViews interface; findViewById returns null
     * when the id is not in the current layout.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        drawableShapeRippleGreen = ContextCompat.getDrawable(this, R.drawable.ripple_green);
        drawableShapeRippleGray = ContextCompat.getDrawable(this, R.drawable.ripple_gray);
        drawableShapeOutLineGray = ContextCompat.getDrawable(this, R.drawable.ripple_outline_gray);
        drawableShapeWhite = ContextCompat.getDrawable(this, R.drawable.ripple_white);
        colorAlgaeGreen = ContextCompat.getColor(this, R.color.green_01_100);
        colorWhite = ContextCompat.getColor(this, android.R.color.white);
        colorSteel = ContextCompat.getColor(this, R.color.gray_02_100);
        // The presenter, adapters and date helper come from their getInstance_ factories, each
        // given this activity as context.
        presenter = LordeTiaPresenterImpl_.getInstance_(this);
        leagueAdapter = LeagueAdapter_.getInstance_(this);
        dateTime = DateTime_.getInstance_(this);
        rankingLeagueAdapter = OrderRankingLordeTiaAdapter_.getInstance_(this);
        // Extras are read first and saved state second, so on recreation the saved values replace
        // whatever the intent carried.
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    /**
     * Every setContentView form notifies listeners, so views are rebound and afterViews runs again
     * each time any of them is called.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
     * Returns a builder whose extras match the keys injectExtras_ reads, for example
     * intent(ctx).slug("x").isPro(true) followed by a start call.
     */
    public static LordeTiaActivity_.IntentBuilder_ intent(Context context) {
        return new LordeTiaActivity_.IntentBuilder_(context);
    }

    /**
     * Builds the intent from a fragment, so a result requested through startForResult goes back to
     * that fragment.
     */
    public static LordeTiaActivity_.IntentBuilder_ intent(Fragment fragmentSupport) {
        return new LordeTiaActivity_.IntentBuilder_(fragmentSupport);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the id is absent from the layout that was set, and the field
        // then stays null for afterViews.
        toolbar = hasViews.internalFindViewById(R.id.activity_classic_league_toolbar);
        textViewEmptyState = hasViews.internalFindViewById(R.id.activity_classic_league_text_view_empty_state);
        appCompatSpinner = hasViews.internalFindViewById(R.id.activity_classic_league_spinner_ranking);
        recyclerView = hasViews.internalFindViewById(R.id.activity_classic_league_recycler_view);
        progressBar = hasViews.internalFindViewById(R.id.activity_classic_league_progress);
        staticViewPager = hasViews.internalFindViewById(R.id.activity_classic_league_viewpager_highlights);
        circleIndicator = hasViews.internalFindViewById(R.id.activity_classic_league_indicator_highlights);
        customViewLeagueInfo = hasViews.internalFindViewById(R.id.activity_classic_league_custom_view_league_info);
        groupLeagueContent = hasViews.internalFindViewById(R.id.activity_classic_league_group_data);
        groupHighlights = hasViews.internalFindViewById(R.id.activity_classic_league_group_highlights);
        swipeRefreshLayout = hasViews.internalFindViewById(R.id.activity_classic_league_swipe_refresh);
        limitLeagueIndicatorView = hasViews.internalFindViewById(R.id.activity_classic_league_limit_league_indicator);
        customErrorView = hasViews.internalFindViewById(R.id.activity_classic_league_error_view);
        customViewAdvertising = hasViews.internalFindViewById(R.id.activity_classic_league_advertising);
        // Unlike the other ids, this one lacks the activity_classic_league prefix; it is still
        // found anywhere in the activity's view tree.
        buttonInvitePeople = hasViews.internalFindViewById(R.id.custom_view_league_invite_people);
        // Called last so every field above is bound before the activity's own setup uses them.
        afterViews();
    }

    /**
     * The settings and share items are handled here and reported as consumed by returning true;
     * any other item falls through to the base handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_settings_item) {
            clickEditLeague();
            return true;
        }
        if (id == R.id.menu_item_share) {
            clickShareLeague();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only keys present in the extras overwrite a field; missing keys leave the current value, and
     * a null extras bundle changes nothing.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(SLUG_EXTRA)) {
                slug = extras_.getString(SLUG_EXTRA);
            }
            if (extras_.containsKey(MY_TEAM_VO_EXTRA)) {
                // The Serializable value is cast directly to the type the builder stored under the
                // same key.
                myTeamVO = ((MyTeamVO) extras_.getSerializable(MY_TEAM_VO_EXTRA));
            }
            if (extras_.containsKey(MARKET_STATUS_VO_EXTRA)) {
                marketStatusVO = ((MarketStatusVO) extras_.getSerializable(MARKET_STATUS_VO_EXTRA));
            }
            if (extras_.containsKey(STATUS_EXTRA)) {
                status = extras_.getInt(STATUS_EXTRA);
            }
            if (extras_.containsKey(NEW_LEAGUE_CREATED_EXTRA)) {
                newLeagueCreated = extras_.getBoolean(NEW_LEAGUE_CREATED_EXTRA);
            }
            if (extras_.containsKey(IS_CLASSIC_LEAGUE_IS_ON_LIMIT_EXTRA)) {
                isLordeTiaIsOnLimit = extras_.getBoolean(IS_CLASSIC_LEAGUE_IS_ON_LIMIT_EXTRA);
            }
            if (extras_.containsKey(IS_PRO_EXTRA)) {
                isPro = extras_.getBoolean(IS_PRO_EXTRA);
            }
        }
    }

    /**
     * Re-reads extras whenever the intent is replaced; fields whose keys are absent from the new
     * intent keep the values from the old one.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Saves the extra-backed fields plus screen state such as spinner position, ordering, league
     * details and ranking lists; each key here must match one read in restoreSavedInstanceState_.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("slug", slug);
        outState.putSerializable("myTeamVO", myTeamVO);
        outState.putSerializable("marketStatusVO", marketStatusVO);
        outState.putInt("status", status);
        outState.putBoolean("newLeagueCreated", newLeagueCreated);
        outState.putBoolean("isLordeTiaIsOnLimit", isLordeTiaIsOnLimit);
        outState.putBoolean("isPro", isPro);
        outState.putString("lastOrderSelected", lastOrderSelected);
        outState.putInt("playerLeagueType", playerLeagueType);
        outState.putInt("spinnerPosition", spinnerPosition);
        outState.putInt("inviteStatus", inviteStatus);
        outState.putBoolean("isFirstTime", isFirstTime);
        outState.putBoolean("shouldShowOptIn", shouldShowOptIn);
        outState.putSerializable("leagueDetailsVO", leagueDetailsVO);
        outState.putSerializable("rankingTeams", rankingTeams);
        outState.putSerializable("rankingLeagueList", rankingLeagueList);
    }

    /**
     * With no saved state, the values from the intent stay. Otherwise every field is overwritten,
     * and a missing key yields null, 0 or false rather than the extra value.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        slug = savedInstanceState.getString("slug");
        myTeamVO = ((MyTeamVO) savedInstanceState.getSerializable("myTeamVO"));
        marketStatusVO = ((MarketStatusVO) savedInstanceState.getSerializable("marketStatusVO"));
        status = savedInstanceState.getInt("status");
        newLeagueCreated = savedInstanceState.getBoolean("newLeagueCreated");
        isLordeTiaIsOnLimit = savedInstanceState.getBoolean("isLordeTiaIsOnLimit");
        isPro = savedInstanceState.getBoolean("isPro");
        lastOrderSelected = savedInstanceState.getString("lastOrderSelected");
        playerLeagueType = savedInstanceState.getInt("playerLeagueType");
        spinnerPosition = savedInstanceState.getInt("spinnerPosition");
        inviteStatus = savedInstanceState.getInt("inviteStatus");
        isFirstTime = savedInstanceState.getBoolean("isFirstTime");
        shouldShowOptIn = savedInstanceState.getBoolean("shouldShowOptIn");
        leagueDetailsVO = ((LeagueDetailsVO) savedInstanceState.getSerializable("leagueDetailsVO"));
        // The ranking lists are cast to raw ArrayList, so their element types are not checked on
        // restore.
        rankingTeams = ((ArrayList) savedInstanceState.getSerializable("rankingTeams"));
        rankingLeagueList = ((ArrayList) savedInstanceState.getSerializable("rankingLeagueList"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls super first so results for this activity's fragments are still delivered, then
        // routes by request code and ignores unknown codes.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (3453):
                // Falls back to an empty Bundle when no data or extras came back, so the slug
                // passed on is null instead of causing a NullPointerException.
                Bundle extras_ = ((data!= null)&&(data.getExtras() != null))?data.getExtras():new Bundle();
                onResultSettings(resultCode, extras_.getString(EXTRA_SLUG_EXTRA));
                break;
            // The invite result passes only the result code; any returned data is not read.
            case (4342):
                onResultInvite(resultCode);
                break;
            default:
                break;
        }
    }

    /**
     * A chained builder: each setter returns this builder through extra, and the base class
     * supplies the start methods.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<LordeTiaActivity_.IntentBuilder_>
    {

        /**
         * Set only by the fragment constructor; null means the builder was made from a Context.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LordeTiaActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the builder's context while remembering the
            // fragment for startForResult.
            super(fragment.getActivity(), LordeTiaActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Picks the starter in order: the fragment, then an Activity context with lastOptions,
         * then plain startActivity for other contexts, where the request code is dropped and no
         * result comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stored under SLUG_EXTRA, the key injectExtras_ reads into slug.
         */
        public LordeTiaActivity_.IntentBuilder_ slug(String slug) {
            return super.extra(SLUG_EXTRA, slug);
        }

        public LordeTiaActivity_.IntentBuilder_ myTeamVO(MyTeamVO myTeamVO) {
            return super.extra(MY_TEAM_VO_EXTRA, myTeamVO);
        }

        public LordeTiaActivity_.IntentBuilder_ marketStatusVO(MarketStatusVO marketStatusVO) {
            return super.extra(MARKET_STATUS_VO_EXTRA, marketStatusVO);
        }

        public LordeTiaActivity_.IntentBuilder_ status(int status) {
            return super.extra(STATUS_EXTRA, status);
        }

        public LordeTiaActivity_.IntentBuilder_ newLeagueCreated(boolean newLeagueCreated) {
            return super.extra(NEW_LEAGUE_CREATED_EXTRA, newLeagueCreated);
        }

        /**
         * The setter and field are named isLordeTiaIsOnLimit while the key is
         * IS_CLASSIC_LEAGUE_IS_ON_LIMIT_EXTRA; both sides use the constant, so the pair stays in
         * step.
         */
        public LordeTiaActivity_.IntentBuilder_ isLordeTiaIsOnLimit(boolean isLordeTiaIsOnLimit) {
            return super.extra(IS_CLASSIC_LEAGUE_IS_ON_LIMIT_EXTRA, isLordeTiaIsOnLimit);
        }

        public LordeTiaActivity_.IntentBuilder_ isPro(boolean isPro) {
            return super.extra(IS_PRO_EXTRA, isPro);
        }

    }

}
