/*
 * Extends ChampionLeagueActivity to fill in its beans, intent extras, saved state and view
 * references, and to wire its click handlers. onCreate installs its own OnViewChangedNotifier
 * while init_ registers this activity as listener and injects beans, extras and saved state, all
 * before the superclass onCreate runs. The later setContentView call fires notifyViewChanged,
 * which calls onViewChanged to look up each view, attach click listeners and finally call
 * afterViews. The nested IntentBuilder_ writes the slug and market status under the same keys
 * injectExtras_ reads, while instance state is saved and restored under separate keys.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.domain.RequestErrorServiceImpl_;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.presentation.presenter.BaseActivityPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.presenter.ChampionLeaguePresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.ErrorDialog_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChampionLeagueActivity_
    extends ChampionLeagueActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by IntentBuilder_.slug/marketStatusVO, which write them, and
     * injectExtras_, which reads them; renaming one side alone would leave the fields unset.
     */
    public final static String MARKET_STATUS_VO_EXTRA = "MARKET_STATUS";
    public final static String SLUG_EXTRA = "LEAGUE_SLUG";
    /**
     * Owned by this instance: onCreate installs it as the global notifier so the listener
     * registered in init_ lands here, and each setContentView overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier installed at this moment so it can be put back
        // after super.onCreate; the swap must wrap init_ so its registerOnViewChangedListener call
        // targets onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the beans, presenter, slug and marketStatusVO are
        // already set when the superclass onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the superclass onCreate is what triggers onViewChanged and so
        // afterViews; the view fields stay null until this call.
        setContentView(R.layout.activity_champion_league);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Reached from onViewChanged through the HasViews interface; returns null when the current
        // layout has no view with that id.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is globally installed at this moment, which
        // onCreate has set to onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        errorDialog = ErrorDialog_.getInstance_(this);
        bus = BusImpl_.getInstance_(this);
        requestErrorService = RequestErrorServiceImpl_.getInstance_(this);
        baseActivityPresenter = BaseActivityPresenterImpl_.getInstance_(this);
        this.presenter = ChampionLeaguePresenterImpl_.getInstance_(this);
        fontTypeImpl = FontTypeImpl_.getInstance_(this);
        // Extras are injected before saved state is restored, so on recreation the bundle's values
        // replace those from the intent.
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the layout changes, so replacing the content view rebinds
        // every view field, reattaches the click listeners and calls afterViews again.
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
     * Entry points for starting this screen from a Context, a platform Fragment or an AndroidX
     * Fragment; the fragment variants let startForResult deliver the result to that fragment.
     */
    public static ChampionLeagueActivity_.IntentBuilder_ intent(Context context) {
        return new ChampionLeagueActivity_.IntentBuilder_(context);
    }

    public static ChampionLeagueActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ChampionLeagueActivity_.IntentBuilder_(fragment);
    }

    public static ChampionLeagueActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ChampionLeagueActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null if the inflated layout lacks that id, and a cast throws
        // ClassCastException if the view found has a different type.
        appCompatTextViewTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_toolbar_title));
        backImageView = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_toolbar_image_view_back));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.view_toolbar_back));
        contentDataLayout = hasViews.internalFindViewById(R.id.activity_champion_league_content_data);
        progressBar = ((ContentLoadingProgressBar) hasViews.internalFindViewById(R.id.activity_champion_league_progress));
        customDynamicViewPager = ((ViewPager) hasViews.internalFindViewById(R.id.activity_champion_league_viewpager));
        headerNameTextView = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_league_raffle_header_textview_name));
        headerDateTextView = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_league_raffle_header_textview_date));
        headerDescriptionTextView = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_league_raffle_header_textview_description));
        headerUserNameTextView = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_league_raffle_header_textview_user_name));
        headerUserImageView = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_league_raffle_header_imageview_user));
        headerLeagueImageView = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_league_raffle_header_imageview_league));
        winnerTitleTextView = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_champion_league_winner_title_textview));
        winnerShieldImageView = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_champion_league_winner_shield_imageview));
        winnerProfileImageView = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_champion_league_winner_profile_imageview));
        winnerTeamNameTextView = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_champion_league_winner_team_name_textview));
        winnerUserNameTextView = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_champion_league_winner_user_name_textview));
        winnerDescriptionTextView = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_champion_league_winner_description_textview));
        loserViceTitleTextView = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_champion_league_losers_vice_textview));
        loserThirdTitleTextView = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_champion_league_losers_third));
        loserViceTeamNameTextView = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_champion_league_losers_vice_team_name_textview));
        loserViceUserNameTextView = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_champion_league_losers_vice_user_name_textview));
        loserThirdTeamNameTextView = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_champion_league_losers_third_team_name_textview));
        loserThirdUserNameTextView = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_champion_league_losers_third_user_name_textview));
        loserViceShieldImageView = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_champion_league_losers_vice_shield_imageview));
        loserViceProfileImageView = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_champion_league_losers_vice_profile_imageview));
        loserThirdShieldImageView = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_champion_league_losers_third_shield_imageview));
        loserThirdProfileImageView = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_champion_league_losers_third_profile_imageview));
        leftArrowImage = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_league_pos_raffle_left_arrow));
        leftArrowLayout = ((LinearLayoutCompat) hasViews.internalFindViewById(R.id.view_league_pos_raffle_left_arrow_linearlayout));
        rightArrowImage = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_league_pos_raffle_right_arrow));
        rightArrowLayout = ((LinearLayoutCompat) hasViews.internalFindViewById(R.id.view_league_pos_raffle_right_arrow_linearlayout));
        viewDividerLeft = hasViews.internalFindViewById(R.id.view_league_pos_raffle_left_divider);
        viewDividerRight = hasViews.internalFindViewById(R.id.view_league_pos_raffle_right_divider);
        clashesTitleTextView = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_champion_league_clashes_title_textview));
        clashesPhaseTextView = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_league_pos_raffle_textview_phase));
        swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.activity_champion_league_swipe_refresh));
        // Listeners are attached only to views that were found, so a layout without the back
        // button or an arrow container does not fail here.
        if (backImageView != null) {
            backImageView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChampionLeagueActivity_.this.clickButtonBack();
                }

            }
            );
        }
        if (leftArrowLayout!= null) {
            leftArrowLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChampionLeagueActivity_.this.clickLeftArrow();
                }

            }
            );
        }
        if (rightArrowLayout!= null) {
            rightArrowLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChampionLeagueActivity_.this.clickRightArrow();
                }

            }
            );
        }
        // Called last, after every view field and listener is in place, so afterViews may use any
        // of them.
        afterViews();
    }

    private void injectExtras_() {
        // Only keys that are present are read: a missing key leaves its field unchanged, and null
        // extras leave both fields as they were.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(SLUG_EXTRA)) {
                slug = extras_.getString(SLUG_EXTRA);
            }
            if (extras_.containsKey(MARKET_STATUS_VO_EXTRA)) {
                // The cast relies on the extra having been stored as a MarketStatusVO, as
                // IntentBuilder_.marketStatusVO does.
                marketStatusVO = ((MarketStatusVO) extras_.getSerializable(MARKET_STATUS_VO_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reinjecting keeps slug and marketStatusVO in step with a newly delivered intent; keys
        // absent from the new intent keep their previous values.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saved under keys that differ from the extra keys; restoreSavedInstanceState_ must read
        // the same "slug" and "marketStatusVO" strings.
        savedInstanceState.putString("slug", slug);
        savedInstanceState.putSerializable("marketStatusVO", marketStatusVO);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            // With a non-null bundle both fields are overwritten, and getString and
            // getSerializable return null for a missing key.
            slug = savedInstanceState.getString("slug");
            marketStatusVO = ((MarketStatusVO) savedInstanceState.getSerializable("marketStatusVO"));
        }
    }

    @Override
    public void setCurrentItem(final int position) {
        // Defers the superclass call to the main thread with a 50 ms delay, whatever thread calls
        // it; for example setCurrentItem(2) moves the pager to index 2 about 50 ms later, not at
        // once.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ChampionLeagueActivity_.super.setCurrentItem(position);
            }

        }, 50L);
    }

    /**
     * Builds the launch Intent for this activity and starts it from the Context, platform Fragment
     * or AndroidX Fragment it was created with.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ChampionLeagueActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, by the matching constructor; startForResult checks
         * fragmentSupport_ first, then fragment_.
         */
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ChampionLeagueActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's host activity becomes the builder's context; getActivity returns null
            // while the fragment is not attached.
            super(fragment.getActivity(), ChampionLeagueActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ChampionLeagueActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Routing order is AndroidX fragment, platform fragment, Activity context, then any
            // other Context; the fragment routes deliver the result to the fragment, while the
            // last branch uses startActivity, so requestCode is dropped and no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // The options bundle lastOptions is passed only on API 16 and above, where the
                    // overload taking options exists.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // The returned starter wraps the builder's context, which for the fragment
            // constructors is the host activity.
            return new PostActivityStarter(context);
        }

        public ChampionLeagueActivity_.IntentBuilder_ slug(String slug) {
            // Stored under SLUG_EXTRA so injectExtras_ assigns it to slug when the activity
            // starts.
            return super.extra(SLUG_EXTRA, slug);
        }

        public ChampionLeagueActivity_.IntentBuilder_ marketStatusVO(MarketStatusVO marketStatusVO) {
            // Put as a Serializable extra and read back with getSerializable and a cast in
            // injectExtras_.
            return super.extra(MARKET_STATUS_VO_EXTRA, marketStatusVO);
        }

    }

}
