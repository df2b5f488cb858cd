/*
 * Binds a CompareTeamsFragment screen to its arguments, saved state, shared helper instances and
 * inflated layout, then hands over to the parent's afterViews. onCreate installs this instance's
 * notifier and runs init_, which registers the fragment as a view listener, reads the arguments,
 * fetches helper instances and restores saved state. onViewCreated then fires the notifier, so
 * onViewChanged looks up every view field and calls afterViews. onDestroyView drops the view
 * references, and FragmentBuilder_ packs the three arguments into the Bundle that
 * injectFragmentArguments_ reads back.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.presenter.FriendsPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.FriendsListAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.ErrorDialog_;
import br.com.ralratro.cartolafc.common.custom.MySwipeRefreshLayout;
import br.com.ralratro.cartolafc.presentation.ui.views.TextColorView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompareTeamsFragment_ extends CompareTeamsFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Argument keys. The builder setters and injectFragmentArguments_ repeat the same strings as
     * literals, so changing a key means changing it in all three places.
     */
    public final static String IS_PRO_ARG = "IS_PRO";
    public final static String PAGE_COMPARE_TITLE_ARG = "PAGE_COMPARE_TITLE";
    public final static String TEAM_OWNER_ID_ARG = "TEAM_OWNER_ID";
    /**
     * Root view returned from onCreateView. It is null before that and after onDestroyView, and in
     * those windows internalFindViewById returns null.
     */
    private View contentView_;
    /**
     * Holds the listeners registered during init_ and is fired once on each onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this fragment's own, so the registration
        // inside init_ lands here. The previous notifier is put back afterwards, so objects
        // created later do not register with this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the injected fields and helpers are already set
        // when the parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The cast is unchecked, so a view of the wrong type only fails with ClassCastException where
     * the result is cast or used.
     */
    public<T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may supply its own view. Only when it returns null is fragment_compare_teams
        // inflated, with attachToRoot false because the fragment manager attaches the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_compare_teams, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing every view reference lets the old hierarchy be garbage collected while the
        // fragment object survives, for example on the back stack. The next onViewChanged assigns
        // them again.
        contentView_ = null;
        appCompatImageViewShield = null;
        appCompatImageViewProfile = null;
        appCompatTextViewTeamName = null;
        appCompatTextViewUserName = null;
        appCompatImageViewPro = null;
        textViewPoints = null;
        headerLayout = null;
        recyclerView = null;
        progressBar = null;
        relativeLayout = null;
        refreshLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        dialog = ErrorDialog_.getInstance_(getActivity());
        fontTypeImpl = FontTypeImpl_.getInstance_(getActivity());
        friendsPresenter = FriendsPresenterImpl_.getInstance_(getActivity());
        friendsListAdapter = FriendsListAdapter_.getInstance_(getActivity());
        // Restoring runs after argument injection, so saved values win on recreation. For example,
        // built with teamOwnerId 5 and saved with 7, the field ends at 7.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated and triggers onViewChanged with this fragment as
        // the view source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CompareTeamsFragment_.FragmentBuilder_ builder() {
        return new CompareTeamsFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so an ID missing from the layout leaves
        // its field null rather than throwing.
        appCompatImageViewShield = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_friends_item_imageview_shield));
        appCompatImageViewProfile = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_friends_item_imageview_profile));
        appCompatTextViewTeamName = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_friends_item_textview_team_name));
        appCompatTextViewUserName = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_friends_item_textview_user_name));
        appCompatImageViewPro = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_friends_item_imageview_pro));
        textViewPoints = ((TextColorView) hasViews.internalFindViewById(R.id.view_friends_item_textview_points));
        headerLayout = ((LinearLayoutCompat) hasViews.internalFindViewById(R.id.view_friends_item_linear_content_main));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.fragment_compare_teams_recyclerview));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.fragment_compare_teams_progress));
        relativeLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.fragment_compare_teams_content_swipe));
        refreshLayout = ((MySwipeRefreshLayout) hasViews.internalFindViewById(R.id.fragment_compare_teams_swipe_refresh));
        // afterViews runs last, after every view field has been assigned.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Each key is read only if present, so an argument the caller did not set leaves its field
        // as it was.
        if (args_!= null) {
            if (args_.containsKey("TEAM_OWNER_ID")) {
                teamOwnerId = args_.getInt("TEAM_OWNER_ID");
            }
            if (args_.containsKey("IS_PRO")) {
                isPro = args_.getBoolean("IS_PRO");
            }
            if (args_.containsKey("PAGE_COMPARE_TITLE")) {
                pageCompareTitle = args_.getString("PAGE_COMPARE_TITLE");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result_;
        // menu_edit is consumed here and reports true. Every other item falls through to the
        // parent's handling.
        switch (item.getItemId()) {
            case R.id.menu_edit:
                result_ = true;
                clickToEdit();
                break;
            default:
                result_ = super.onOptionsItemSelected(item);
                break;
        }
        return result_;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // Saved under field-name keys, which differ from the argument keys.
        // restoreSavedInstanceState_ reads these same keys.
        bundle_.putInt("teamOwnerId", teamOwnerId);
        bundle_.putBoolean("isPro", isPro);
        bundle_.putString("pageCompareTitle", pageCompareTitle);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            teamOwnerId = savedInstanceState.getInt("teamOwnerId");
            isPro = savedInstanceState.getBoolean("isPro");
            pageCompareTitle = savedInstanceState.getString("pageCompareTitle");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 48553 is routed, passing just the result code to onResultActions.
        // Other codes stop after the parent's handling.
        switch (requestCode) {
            case 48553:
                onResultActions(resultCode);
                break;
        }
    }

    public void clickToFollowFriends() {
        // Posts the parent's clickToFollowFriends to the UI thread with a 200 ms delay. The method
        // returns at once, so callers cannot assume the action has run when it returns.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // The qualified super call reaches the parent's method. Calling
                // clickToFollowFriends plainly would re-enter this override and keep re-posting
                // itself.
                CompareTeamsFragment_ .super.clickToFollowFriends();
            }

        }
        , 200L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CompareTeamsFragment_.FragmentBuilder_, CompareTeamsFragment>
    {


        @Override
        public CompareTeamsFragment build() {
            // Always creates this subclass so that the wiring above runs, even though the declared
            // return type is the parent class.
            CompareTeamsFragment_ fragment_ = new CompareTeamsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter writes one argument and returns the builder for chaining. Any setter left
         * uncalled leaves its key absent from the Bundle.
         */
        public CompareTeamsFragment_ .FragmentBuilder_ teamOwnerId(int teamOwnerId) {
            args.putInt("TEAM_OWNER_ID", teamOwnerId);
            return this;
        }

        public CompareTeamsFragment_ .FragmentBuilder_ isPro(boolean isPro) {
            args.putBoolean("IS_PRO", isPro);
            return this;
        }

        public CompareTeamsFragment_ .FragmentBuilder_ pageCompareTitle(String pageCompareTitle) {
            args.putString("PAGE_COMPARE_TITLE", pageCompareTitle);
            return this;
        }

    }

}
