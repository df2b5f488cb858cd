/*
 * Extends TeamDetailsActivity to fill in its dependencies, intent extras, saved state and view
 * fields, and routes toolbar menu clicks to its handlers. onCreate first installs this activity's
 * own notifier, then runs init_, which registers the activity as a listener, loads placeholder
 * drawables, obtains the adapter, presenter and helper, reads the extras and restores saved state.
 * After super.onCreate it restores the previous notifier and sets the layout. Each setContentView
 * override then fires onViewChanged, which binds every view field and finally calls afterViews.
 * IntentBuilder_ writes the same three extra keys that injectExtras_ reads.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.presentation.presenter.TeamDetailsPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.TeamDetailsListAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomTextColorView;

import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising;
import com.selvoro.cartolafc.coreview.view.button.CustomButton;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeamDetailsActivity_ extends TeamDetailsActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Intent extra keys; the builder methods and injectExtras_ both use these constants, so
     * renaming one side alone breaks the hand-off.
     */
    public static final String TEAM_ID_EXTRA = "extra_team_id";
    public static final String TEAM_SLUG_EXTRA = "extra_team_slug";
    public static final String TEAM_NAME_EXTRA = "extra_team_name";
    /**
     * Owned by this activity; it only reaches onViewChanged because init_ registers the activity
     * while this notifier is the current one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this activity's notifier current and returns the one it displaced.
        // That way, the registration inside init_ attaches to onViewChangedNotifier_ rather than
        // to whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the presenter, adapter, drawables, extras and restored
        // fields are all set by the time the superclass's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is put back; the overridden setContentView then
        // notifies onViewChangedNotifier_, so views are bound and afterViews runs only once state
        // has been restored.
        setContentView(R.layout.activity_team_details);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: T is whatever type the receiving field has, so an id bound to a
        // field of an incompatible view type throws ClassCastException at the assignment.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Placeholder drawables are loaded once per instance, before any view exists, so
        // afterViews and later callbacks can use them.
        shieldDrawable = ContextCompat.getDrawable(this, R.drawable.vector_shield_placeholder);
        shirtDrawable = ContextCompat.getDrawable(this, R.drawable.vector_placeholder_shirt);
        photoDrawable = ContextCompat.getDrawable(this, R.drawable.vector_athlete_rounded_big);
        teamDetailsListAdapter = TeamDetailsListAdapter_.getInstance_(this);
        teamDetailsPresenter = TeamDetailsPresenterImpl_.getInstance_(this);
        elravex = Elravex_.getInstance_(this);
        // Extras are read before saved state is restored. On recreation the saved teamId, teamSlug
        // and teamName therefore overwrite the values from the intent.
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    /**
     * Each setContentView variant notifies after the layout is in place, so replacing the layout
     * by any route rebinds all view fields and calls afterViews again.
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

    public static TeamDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new TeamDetailsActivity_.IntentBuilder_(context);
    }

    public static TeamDetailsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new TeamDetailsActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById. An id that is absent from the current
        // layout leaves its field null, because findViewById returns null for it.
        toolbar = hasViews.internalFindViewById(R.id.activity_team_details_toolbar);
        viewContentHeader = hasViews.internalFindViewById(R.id.view_team_details_header);
        buttonEditProfile = hasViews.internalFindViewById(R.id.view_team_details_header_custom_button_edit);
        imageViewShirt = hasViews.internalFindViewById(R.id.view_team_details_header_image_view_shirt);
        imageViewShield = hasViews.internalFindViewById(R.id.view_team_details_header_image_view_shield);
        imageViewPhoto = hasViews.internalFindViewById(R.id.view_team_details_header_image_view_user_photo);
        imageViewBadgePro = hasViews.internalFindViewById(R.id.view_team_details_header_image_view_badge_pro);
        textViewTeamName = hasViews.internalFindViewById(R.id.view_team_details_header_text_view_team_name);
        textViewUsername = hasViews.internalFindViewById(R.id.view_team_details_header_text_view_username);
        textViewRegisterSince = hasViews.internalFindViewById(R.id.view_team_details_header_text_view_register_since);
        textViewPosition = hasViews.internalFindViewById(R.id.view_team_details_header_text_view_position);
        textViewHeritage = hasViews.internalFindViewById(R.id.view_team_details_header_text_view_heritage_value);
        textViewTotalPoints = hasViews.internalFindViewById(R.id.view_team_details_header_text_view_total_points_value);
        textViewEmptyState = hasViews.internalFindViewById(R.id.activity_team_details_text_view_empty_state);
        textViewScoredAthletesValue = hasViews.internalFindViewById(R.id.view_team_details_round_text_view_scored_athletes_value);
        textViewRoundsLabel = hasViews.internalFindViewById(R.id.activity_team_details_text_view_rounds_label);
        textViewScoredValue = hasViews.internalFindViewById(R.id.view_team_details_round_text_view_round_scored_value);
        textViewColorPartialValue = hasViews.internalFindViewById(R.id.view_team_details_round_text_view_partial_value);
        appCompatImageViewSort = hasViews.internalFindViewById(R.id.view_market_search_and_sort_and_filter_image_view_sort);
        viewContentRoundScored = hasViews.internalFindViewById(R.id.view_team_details_round_content_round_scored);
        viewContentScoredAthletes = hasViews.internalFindViewById(R.id.view_team_details_round_content_scored_athletes);
        viewContentPartial = hasViews.internalFindViewById(R.id.view_team_details_round_content_partial);
        viewContentRound = hasViews.internalFindViewById(R.id.view_team_details_round);
        recyclerViewAthletes = hasViews.internalFindViewById(R.id.activity_team_details_recycler_view);
        recyclerViewRounds = hasViews.internalFindViewById(R.id.activity_team_details_recycler_view_round_list);
        customErrorView = hasViews.internalFindViewById(R.id.activity_team_details_error_view);
        swipeRefreshLayout = hasViews.internalFindViewById(R.id.activity_team_details_swipe_refresh);
        contentLoadingProgressBar = hasViews.internalFindViewById(R.id.activity_team_details_progress);
        customViewAdvertising = hasViews.internalFindViewById(R.id.activity_team_details_advertising);
        contentData = hasViews.internalFindViewById(R.id.activity_team_details_content_data);
        followButton = hasViews.internalFindViewById(R.id.view_team_details_header_follow_button);
        unfollowButton = hasViews.internalFindViewById(R.id.view_team_details_header_unfollow_button);
        followProgressBar = hasViews.internalFindViewById(R.id.view_team_details_header_follow_progressbar);
        friendLimitLabel = hasViews.internalFindViewById(R.id.view_team_details_header_friend_limit);
        // Called only after every view field above has been assigned, so afterViews can use any of
        // them.
        afterViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled id returns true to consume the click. Any other id, for example the
        // toolbar's up button, falls through to the superclass.
        int itemId_ = item.getItemId();
        if (itemId_ == R.id.menu_item_share_team) {
            clickShareTeam();
            return true;
        } else if (itemId_ == R.id.notificationMenuItem) {
            clickNotification();
            return true;
        } else if (itemId_ == R.id.notificationAlertMenuItem) {
            clickNotificationAlert();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keys are read only if present: a missing Bundle or a missing key leaves the current field
     * value as it is instead of overwriting it with 0 or null.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(TEAM_ID_EXTRA)) {
                teamId = extras_.getInt(TEAM_ID_EXTRA);
            }
            if (extras_.containsKey(TEAM_SLUG_EXTRA)) {
                teamSlug = extras_.getString(TEAM_SLUG_EXTRA);
            }
            if (extras_.containsKey(TEAM_NAME_EXTRA)) {
                teamName = extras_.getString(TEAM_NAME_EXTRA);
            }
        }
    }

    /**
     * Replacing the intent re-reads the extras; any key absent from the new intent keeps its
     * previous value.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * The key strings here must match those in restoreSavedInstanceState_ exactly; a mismatch
     * silently restores defaults.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("teamId", teamId);
        savedInstanceState.putString("teamSlug", teamSlug);
        savedInstanceState.putString("teamName", teamName);
        // The boxed Integer and Double values go through putSerializable, so a null value survives
        // the round trip, which putInt or putDouble could not carry.
        savedInstanceState.putSerializable("scoredAthletes", scoredAthletes);
        savedInstanceState.putSerializable("teamPartial", teamPartial);
        savedInstanceState.putSerializable("points", points);
        savedInstanceState.putInt("positionSelected", positionSelected);
        savedInstanceState.putInt("errorType", errorType);
        savedInstanceState.putInt("errorOrigin", errorOrigin);
        savedInstanceState.putBoolean("isEmptyState", isEmptyState);
        savedInstanceState.putBoolean("isFirstRound", isFirstRound);
        savedInstanceState.putSerializable("athleteVOList", athleteVOList);
        savedInstanceState.putSerializable("myTeamVO", myTeamVO);
        savedInstanceState.putInt("roundSelected", roundSelected);
        savedInstanceState.putSerializable("roundList", roundList);
    }

    /**
     * A null bundle means a fresh start, so the values taken from the intent extras are kept
     * unchanged.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        teamId = savedInstanceState.getInt("teamId");
        teamSlug = savedInstanceState.getString("teamSlug");
        teamName = savedInstanceState.getString("teamName");
        // getSerializable returns null for a missing key, so these boxed fields may come back null
        // and callers must allow for that.
        scoredAthletes = (Integer) savedInstanceState.getSerializable("scoredAthletes");
        teamPartial = (Double) savedInstanceState.getSerializable("teamPartial");
        points = (Double) savedInstanceState.getSerializable("points");
        positionSelected = savedInstanceState.getInt("positionSelected");
        errorType = savedInstanceState.getInt("errorType");
        errorOrigin = savedInstanceState.getInt("errorOrigin");
        isEmptyState = savedInstanceState.getBoolean("isEmptyState");
        isFirstRound = savedInstanceState.getBoolean("isFirstRound");
        // Raw, unchecked casts: the element type is not verified here, so a list holding the wrong
        // element type fails only later, where its elements are read.
        athleteVOList = (ArrayList) savedInstanceState.getSerializable("athleteVOList");
        myTeamVO = (MyTeamVO) savedInstanceState.getSerializable("myTeamVO");
        roundSelected = savedInstanceState.getInt("roundSelected");
        roundList = (ArrayList) savedInstanceState.getSerializable("roundList");
    }

    /**
     * Fluent builder: each extra method stores its value under the activity's key constant and
     * returns the builder, so calls can be chained before starting.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<TeamDetailsActivity_.IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, TeamDetailsActivity_.class);
        }

        /**
         * The fragment must be attached, because a detached fragment's getActivity() returns null
         * and that null becomes the builder's context.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), TeamDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Picks one of three paths. With a fragment, the result is delivered to that fragment.
         * With an Activity context, ActivityCompat starts the activity with the stored options and
         * requestCode. With any other context it falls back to a plain startActivity, so
         * requestCode is dropped and no result comes back, for example when starting from an
         * application context with requestCode 5.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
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

        public TeamDetailsActivity_.IntentBuilder_ teamId(int teamId) {
            return super.extra(TEAM_ID_EXTRA, teamId);
        }

        public TeamDetailsActivity_.IntentBuilder_ teamSlug(String teamSlug) {
            return super.extra(TEAM_SLUG_EXTRA, teamSlug);
        }

        public TeamDetailsActivity_.IntentBuilder_ teamName(String teamName) {
            return super.extra(TEAM_NAME_EXTRA, teamName);
        }

    }

}
