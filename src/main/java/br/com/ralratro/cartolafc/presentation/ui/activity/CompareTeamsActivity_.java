/*
 * Backs the screen that compares the user's team with a friend's team: it binds the header, list,
 * progress and ad views, reads both teams from intent extras, and can start the screen with them
 * through IntentBuilder_. onCreate runs init_ first, which gets the presenter, the adapter and the
 * Elravex_ instance, reads extras and restores saved state; setContentView then fires the
 * notifier, whose onViewChanged looks up each view and ends with afterViews. Only the market
 * status and the comparison list go into saved state; the two teams are read again from the intent
 * when the activity is recreated.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.presentation.presenter.CompareTeamsPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.CompareTeamsAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomTextColorView;

import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising;
import com.selvoro.cartolafc.coreview.view.CustomViewProfile;
import com.selvoro.cartolafc.coreview.view.CustomViewToolbar;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompareTeamsActivity_
    extends CompareTeamsActivity
    implements HasViews, OnViewChangedListener
{

    public final static String MY_TEAM_VO_EXTRA = "MY_TEAM_OBJECT";
    public final static String FRIEND_TEAM_VO_EXTRA = "FRIEND_TEAM_OBJECT";
    /**
     * Fired by each setContentView overload, so replacing the content view binds the views again
     * and runs afterViews again.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, the presenter and adapter made in init_ can register
        // with this activity for the view change.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier before inflating; the listeners already registered stay
        // attached to this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation here calls onViewChanged, so no view field is set before this line.
        setContentView(R.layout.activity_compare_teams);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a mismatched view class fails when it is assigned in onViewChanged.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        compareTeamsPresenter = CompareTeamsPresenterImpl_.getInstance_(this);
        // The adapter comes from the same getInstance_ pattern as the presenter, bound to this
        // activity as context.
        compareTeamsAdapter = CompareTeamsAdapter_.getInstance_(this);
        elravex = Elravex_.getInstance_(this);
        injectExtras_();
        // Runs after injectExtras_, so restored values take precedence; the two restored fields do
        // not overlap the extras.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Notifying after the super call lets the lookups find views in the new content.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CompareTeamsActivity_.IntentBuilder_ intent(Context context) {
        return new CompareTeamsActivity_.IntentBuilder_(context);
    }

    public static CompareTeamsActivity_.IntentBuilder_ intent(Fragment fragment) {
        // A builder made from a fragment delivers the result to that fragment.
        return new CompareTeamsActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        customViewToolbar = ((CustomViewToolbar) hasViews.internalFindViewById(R.id.activity_compare_teams_toolbar));
        appBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.activity_compare_teams_appbar));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.activity_compare_teams_recycler_view));
        contentLoadingProgressBar = ((ContentLoadingProgressBar) hasViews.internalFindViewById(R.id.activity_compare_teams_progress));
        textViewRound = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_compare_teams_header_text_view_round));
        textViewMyScheme = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_compare_teams_header_text_view_my_scheme));
        textViewFriendsScheme = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_compare_teams_header_text_view_friends_scheme));
        textViewMyPartial = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_compare_teams_header_text_view_my_partial));
        textViewFriendsPartial = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_compare_teams_header_text_view_friends_partial));
        // These ids belong to the header layout, and lookup is done on the whole activity, so they
        // only resolve when that header is part of the inflated tree.
        textViewFriendsScoredValue = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_classic_league_item_text_view_friends_scored_value));
        textViewMyScoredValue = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_classic_league_item_text_view_my_scored_value));
        textColorViewMyPoints = ((CustomTextColorView) hasViews.internalFindViewById(R.id.view_compare_teams_header_text_color_my_points));
        textColorViewFriendsPoints = ((CustomTextColorView) hasViews.internalFindViewById(R.id.view_compare_teams_header_text_color_friends_points));
        myCustomViewProfile = ((CustomViewProfile) hasViews.internalFindViewById(R.id.view_opponent_team_header_profile_view_my_profile));
        friendsCustomViewProfile = ((CustomViewProfile) hasViews.internalFindViewById(R.id.view_opponent_team_header_profile_view_friends_profile));
        customViewAdvertising = ((CustomViewAdvertising) hasViews.internalFindViewById(R.id.activity_compare_teams_advertising));
        groupPartial = ((Group) hasViews.internalFindViewById(R.id.view_compare_teams_header_group_partial));
        // Stored as a plain View, so no cast is done for this lookup.
        viewContentHeader = hasViews.internalFindViewById(R.id.view_compare_teams_header_main_content);
        // Runs after every field above is set; a field whose id is not in the layout is null here.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras = this.getIntent().getExtras();
        // A missing extras bundle leaves both teams null.
        if (extras!= null) {
            if (extras.containsKey(FRIEND_TEAM_VO_EXTRA)) {
                friendTeamVO = ((MyTeamVO) extras.getSerializable(FRIEND_TEAM_VO_EXTRA));
            }
            if (extras.containsKey(MY_TEAM_VO_EXTRA)) {
                myTeamVO = ((MyTeamVO) extras.getSerializable(MY_TEAM_VO_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // A new intent updates the two teams, but views are not rebound and afterViews is not
        // called again.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("marketStatusVO", marketStatusVO);
        // The teams are not saved because the activity's intent, which holds them, survives
        // recreation; only state built at run time is kept here.
        outState.putSerializable("athletesComparisonVOList", athletesComparisonVOList);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // Null on a fresh start; then only extras apply.
        if (savedInstanceState == null) {
            return ;
        }
        marketStatusVO = ((MarketStatusVO) savedInstanceState.getSerializable("marketStatusVO"));
        // Raw cast; the element type of the list is not checked.
        athletesComparisonVOList = ((ArrayList) savedInstanceState.getSerializable("athletesComparisonVOList"));
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CompareTeamsActivity_.IntentBuilder_>
    {

        /**
         * Non-null only when built from a fragment; it picks the launch path.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CompareTeamsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached, since its activity becomes the builder's context.
            super(fragment.getActivity(), CompareTeamsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launching through the fragment routes the result to its onActivityResult.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A non-Activity context cannot get a result back, so requestCode and options
                    // are ignored here.
                    context.startActivity(intent);
                }
            }
            // Returned so the caller can chain a transition on the same context.
            return new PostActivityStarter(context);
        }

        public CompareTeamsActivity_.IntentBuilder_ friendTeamVO(MyTeamVO friendTeamVO) {
            // Stores the friend team under the key injectExtras_ reads and returns this builder
            // for chaining.
            return ((CompareTeamsActivity_.IntentBuilder_) super.extra(FRIEND_TEAM_VO_EXTRA, friendTeamVO));
        }

        public CompareTeamsActivity_.IntentBuilder_ myTeamVO(MyTeamVO myTeamVO) {
            return ((CompareTeamsActivity_.IntentBuilder_) super.extra(MY_TEAM_VO_EXTRA, myTeamVO));
        }

    }

}
