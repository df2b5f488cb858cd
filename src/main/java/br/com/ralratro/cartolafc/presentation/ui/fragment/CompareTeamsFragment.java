/*
 * Shows the signed-in user's team in a header above a list of friends' teams, and lets the user
 * choose which teams to follow and open a head-to-head comparison with any of them. It acts as the
 * passive view of a friends presenter: afterViews registers the presenter, attaches this fragment
 * and asks it for the updated friends, and the presenter then drives the screen through the
 * CompareTeamsView callbacks (drawables, recycler view, titles, header, progress, dialogs).
 * Swipe-to-refresh, list taps, dialog buttons and activity results all feed back into the
 * presenter. The host activity is shared through a weak reference set on attach, and marketStatus,
 * set by the title callbacks, is forwarded to the comparison screen.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import br.com.ralratro.cartolafc.team.select.SelectTeamsActivity;
import android.content.Intent;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.IntegerRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.CircleTransform;
import br.com.ralratro.cartolafc.common.custom.MySwipeRefreshLayout;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.FriendsPresenter;
import br.com.ralratro.cartolafc.presentation.presenter.FriendsPresenterImpl;
import br.com.ralratro.cartolafc.presentation.ui.activity.CompareTeamsActivity_;
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeActivity;
import br.com.ralratro.cartolafc.presentation.ui.activity.UpdateRequiredActivity_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.FriendsListAdapter;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontType;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl;
import br.com.ralratro.cartolafc.presentation.ui.views.ErrorDialog;
import br.com.ralratro.cartolafc.presentation.ui.views.MorpheusDialog;
import br.com.ralratro.cartolafc.presentation.ui.views.TextColorView;

import com.brunovieira.morpheus.Anim;
import com.brunovieira.morpheus.Morpheus;
import com.brunovieira.morpheus.Theme;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * The fragment passes itself as the adapter's click listener, the swipe refresh listener and the
 * Morpheus dialog's click and cancel listener, so onClick, onRefresh, onClickDialog and onCancel
 * are reached from those widgets.
 */
@EFragment(R.layout.fragment_compare_teams)
public class CompareTeamsFragment extends BaseFragment implements CompareTeamsView {

    /**
     * One adapter instance serves the whole screen: buildFriendsAdapter fills it, and onRefresh
     * and onClick read its list back.
     */
    @Bean
    FriendsListAdapter friendsListAdapter;

    @Bean(FriendsPresenterImpl.class)
    FriendsPresenter friendsPresenter;

    @Bean(FontTypeImpl.class)
    FontType fontTypeImpl;

    /**
     * AndroidAnnotations injects these views after the layout is inflated, so they are null before
     * afterViews runs; most setters below check for null before touching them.
     */
    @ViewById(R.id.fragment_compare_teams_recyclerview)
    RecyclerView recyclerView;

    @ViewById(R.id.fragment_compare_teams_swipe_refresh)
    MySwipeRefreshLayout refreshLayout;

    @ViewById(R.id.fragment_compare_teams_content_swipe)
    RelativeLayout relativeLayout;

    @ViewById(R.id.fragment_compare_teams_progress)
    ProgressBar progressBar;

    //Header
    @ViewById(R.id.view_friends_item_imageview_profile)
    AppCompatImageView appCompatImageViewProfile;

    @ViewById(R.id.view_friends_item_textview_team_name)
    AppCompatTextView appCompatTextViewTeamName;

    @ViewById(R.id.view_friends_item_textview_user_name)
    AppCompatTextView appCompatTextViewUserName;

    @ViewById(R.id.view_friends_item_imageview_shield)
    AppCompatImageView appCompatImageViewShield;

    @ViewById(R.id.view_friends_item_textview_points)
    TextColorView textViewPoints;

    @ViewById(R.id.view_friends_item_imageview_pro)
    AppCompatImageView appCompatImageViewPro;

    /**
     * Row that holds the user's team header; showHeader makes it visible.
     */
    @ViewById(R.id.view_friends_item_linear_content_main)
    LinearLayoutCompat headerLayout;

    /**
     * Set by setupDrawables and used as placeholders and as the target size for the header images,
     * so setupDrawables must run before setHeaderMyTeamViewPicture or setHeaderMyTeamViewShield.
     */
    Drawable teamSmallDrawable;
    Drawable borderDrawable;

    /**
     * Weak so the fragment does not keep the host alive; both onAttach overloads set it and
     * onDetach and onDestroy null it, and recoverActivity reads it.
     */
    private WeakReference<FragmentActivity> activity;

    /**
     * SELECT_TEAMS tags the empty-list dialog button and is matched in onClickDialog;
     * COMPARE_TEAMS is the request code used to start SelectTeamsActivity, whose result arrives in
     * onResultActions.
     */
    static final int SELECT_TEAMS = 1090;
    static final int COMPARE_TEAMS = 48553;

    /**
     * Built in afterViews and used only to show the unauthorized dialog.
     */
    MorpheusDialog morpheusDialog;

    /** The error screen over the page (its retry calls onErrorRetry, its close onErrorClosed); the X_ injects it. */
    ErrorDialog dialog;

    /**
     * Fragment arguments that are also kept in the saved instance state, so they survive
     * recreation; isPro is sent to the presenter and to SelectTeamsActivity.
     */
    @FragmentArg("IS_PRO")
    @InstanceState
    boolean isPro;

    @FragmentArg("TEAM_OWNER_ID")
    @InstanceState
    int teamOwnerId;

    /**
     * Title shown by setTitleToolbar; while it is null the toolbar title is left unchanged.
     */
    @FragmentArg("PAGE_COMPARE_TITLE")
    @InstanceState
    String pageCompareTitle;

    /**
     * Stays 0 until a title callback runs: setTitleToolbarOpen sets 1 and setTitleToolbarClosed
     * sets 2. The value is passed to the comparison screen.
     */
    int marketStatus;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a FragmentActivity; any other host throws
        // ClassCastException.
        activity = new WeakReference<>((FragmentActivity) context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen path is reported to the presenter every time the fragment resumes, not only
        // on first display.
        friendsPresenter.sendScreenCompareTeams("#/comparacao-de-times/home");
    }

    /**
     * Older overload kept alongside onAttach(Context); both store the same host, so it does not
     * matter which one runs last.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = new WeakReference<>((FragmentActivity) activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, recoverActivity must not be called; the title setters check activity for
        // null first for that reason.
        activity = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity = null;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super tears the view down, which pairs with register in afterViews,
        // so presenter events stop before the injected views go away.
        friendsPresenter.unregister();
        super.onDestroyView();
    }

    @AfterViews
    void afterViews() {
        // The dialog is built first so it exists before any presenter callback can use it; the
        // presenter is registered and given this view before recoverUpdatedFriends asks it for
        // data.
        morpheusDialog = new MorpheusDialog(getActivity());
        setHasOptionsMenu(true);
        friendsPresenter.register();
        friendsPresenter.attachView(this);
        recoverUpdatedFriends();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items the host inflated, so only the edit-league menu shows; its
        // edit item is handled by clickToEdit.
        menu.clear();
        inflater.inflate(R.menu.menu_edit_league, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void hideHeader() {
        // Casts the host, so this requires the fragment to live in HomeActivity.
        HomeActivity homeActivity = getHomeActivity();
        if (homeActivity != null) {
            homeActivity.hideStatusHeader();
        }
    }

    @Override
    public void setupDrawables() {
        teamSmallDrawable = ContextCompat.getDrawable(recoverActivity(), R.drawable.ic_placeholder_team_small);
        borderDrawable = ContextCompat.getDrawable(recoverActivity(), R.drawable.ic_placeholder_player_noborder);
    }

    @Override
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitleToolbarOpen() {
        if (activity != null) {
            // The activity check guards recoverActivity, but marketStatus is still recorded when
            // the fragment is detached.
            recoverActivity().setTitle(R.string.activity_select_teams_title_open);
            getHomeActivity().manageMenuItemsVisibility();
        }
        marketStatus = 1;
    }

    @Override
    public void setTitleToolbar() {
        if (pageCompareTitle != null && activity != null) {
            recoverActivity().setTitle(pageCompareTitle);
        }
    }

    @Override
    public void setTitleToolbarClosed() {
        if (activity != null) {
            recoverActivity().setTitle(R.string.activity_select_teams_title_closed);
            getHomeActivity().manageMenuItemsVisibility();
        }
        marketStatus = 2;
    }

    @Override
    public void hideContentSwipeRefresh() {
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContentSwipeRefresh() {
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void insertAllItems(FriendsListAdapter myLeaguesListAdapter) {
        if (recyclerView != null) {
            recyclerView.setAdapter(myLeaguesListAdapter);
        }
    }

    @Override
    public void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void setupTypeFace() {
        textViewPoints.setTypeface(fontTypeImpl.getRobotoSlabBold());

        appCompatTextViewUserName.setTypeface(fontTypeImpl.getOpenSansRegular());
        appCompatTextViewTeamName.setTypeface(fontTypeImpl.getOpenSansBold());
    }

    @Override
    public FriendsListAdapter buildFriendsAdapter(ArrayList<MyTeamVO> friendVOs) {
        // The same adapter instance is given the new list on every call instead of a new adapter
        // being created.
        friendsListAdapter.setRecyclerViewClickListener(this);
        friendsListAdapter.setFriendVOList(friendVOs);
        return friendsListAdapter;
    }

    @Override
    protected void requestError(BaseErrorEvent errorEvent) {}

    @Override
    public void showErrorScreen(String message) {
        // The listener is set again before each show, so Retry reloads the friends list and
        // closing the dialog navigates back in the host.
        dialog.listener(new ErrorDialog.OnErrorListener() {
            @Override
            public void onRetry() {
                onErrorRetry();
            }

            @Override
            public void onClosed() {
                onErrorClosed();
            }
        });
        dialog.show(getContext(), message);
    }

    @Override
    public void showUnauthorizedException(String message) {
        morpheusDialog.showUnauthorizedDialog(message, this);
    }

    @Override
    public void setupSwipeRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void enableSwipeRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(true);
        }
    }

    @Override
    public void disableSwipeRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
    }

    @Override
    public void hideSwipeRefreshLayout() {
        if (relativeLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showSwipeRefreshLayout() {
        if (relativeLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    @OnActivityResult(COMPARE_TEAMS)
    void onResultActions(int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                hideSwipeRefreshLayout();
                recoverUpdatedFriends();
                break;
            case 7143:
                showUnauthorizedException(getString(R.string.unauthorized));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The cast requires the adapter's list to be an ArrayList; the current list is handed to
        // the presenter so it can update those teams.
        friendsPresenter.updateFriends((ArrayList<MyTeamVO>) friendsListAdapter.getFriendVOList());
    }

    @Override
    public void onClick(View view, int position) {
        // A negative position, such as -1 for a row no longer in the adapter, is ignored, as is a
        // null view.
        if (position >= 0 && view != null) {
            MyTeamVO friendVO = friendsListAdapter.getFriendVOList().get(position);
            // The tapped team goes to the presenter rather than straight to the comparison screen.
            friendsPresenter.validateClick(friendVO);
        }
    }

    @Override
    public HomeActivity getHomeActivity() {
        return ((HomeActivity) recoverActivity());
    }

    @Override
    public void showRequiredUpgradeScreen(String message) {
        // The message is not used; the update screen opens with its own slide animation.
        UpdateRequiredActivity_.intent(this).start().withAnimation(R.anim.anim_screen_slide_in_top, R.anim.anim_screen_slide_out_bottom);
    }

    @Override
    public void showDialogEmptyList(@IntegerRes int stringResource) {
        // The resource is an integer, not a string: if it holds 5, the subtitle is formatted with
        // 5. The toolbar title is restored first. The main button carries the SELECT_TEAMS tag,
        // and clicks on the button or the content area are routed to onClickDialog.
        int quantity = getResources().getInteger(stringResource);
        setTitleToolbar();
        new Morpheus.Builder(recoverActivity())
                .theme(Theme.TRANSLUCENT_THEME)
                .contentView(R.layout.dialog_feedback_centered)
                .addImage(R.id.dialog_feedback_image_view_logo, R.drawable.ic_modal_partial)
                .addText(R.id.dialog_feedback_textview_title, R.string.dialog_feedback_select_team_textview_title)
                .addFontType(R.id.dialog_feedback_textview_title, fontTypeImpl.getOpenSansBold())
                .addText(R.id.dialog_feedback_textview_subtitle, getString(
                        R.string.dialog_feedback_select_team_textview_subtitle, quantity))
                .addFontType(R.id.dialog_feedback_textview_subtitle, fontTypeImpl.getOpenSansRegular())
                .addButton(R.id.dialog_feedback_button_main, R.drawable.ripple_light_orange, R.string.dialog_feedback_select_team_button)
                .addFontType(R.id.dialog_feedback_button_main, fontTypeImpl.getProximaNovaBold())
                .addTag(R.id.dialog_feedback_button_main, new Morpheus.Tag(SELECT_TEAMS))
                .addText(R.id.dialog_feedback_textview_dismiss, R.string.dialog_feedback_dismiss)
                .addFontType(R.id.dialog_feedback_textview_dismiss, fontTypeImpl.getProximaNovaBold())
                .addViewToAnim(R.id.feedback_dialog_frame_content, Anim.ANIM_SPRING_IN)
                .addViewToAnim(R.id.dialog_feedback_content_main, android.R.anim.fade_in)
                .addClickToView(R.id.dialog_feedback_button_main, this)
                .addClickToView(R.id.dialog_feedback_content_main, this).cancelListener(this).show();
    }

    @OptionsItem(R.id.action_edit)
    void clickToEdit(){
        // The edit menu item opens the same team selection screen as the dialog button.
        clickToFollowFriends();
    }

    @Override
    public void setHeaderMyTeamViewPicture(String profilePicture) {
        // A null URL leaves the current image as it is; otherwise the picture is cropped to a
        // circle and sized to the placeholder's intrinsic dimensions.
        if (appCompatImageViewProfile != null && profilePicture != null) {
            Picasso.with(recoverActivity()).load(profilePicture).transform(new CircleTransform())
                    .resize(borderDrawable.getIntrinsicWidth(), borderDrawable.getIntrinsicHeight())
                    .placeholder(borderDrawable).into(appCompatImageViewProfile);
        }
    }

    @Override
    public void setHeaderMyTeamViewTeamName(String teamName) {
        if (appCompatTextViewTeamName != null) {
            appCompatTextViewTeamName.setText(teamName);
        }
    }

    @Override
    public void setHeaderMyTeamViewPlayerName(String playerName) {
        if (appCompatTextViewUserName != null) {
            appCompatTextViewUserName.setText(playerName);
        }
    }

    @Override
    public void setHeaderMyTeamViewShield(String shieldPicture) {
        // As with the profile picture, the shield is resized to the small team placeholder's
        // intrinsic size so both images match.
        if (appCompatImageViewShield != null && shieldPicture != null) {
            Picasso.with(recoverActivity()).load(shieldPicture).
                    placeholder(teamSmallDrawable).
                    resize(teamSmallDrawable.getIntrinsicWidth(), teamSmallDrawable.getIntrinsicHeight()).into(appCompatImageViewShield);
        }
    }

    @Override
    public void setHeaderMyTeamViewPoints(double points) {
        if (textViewPoints != null) {
            // The partial_value string is passed along with the number for TextColorView to format
            // it.
            textViewPoints.setValue(points, getString(R.string.partial_value));
        }
    }

    @Override
    public void setHeaderMyTeamViewPointsNull() {
        if (textViewPoints != null) {
            // Shown when the user's team has no points to display.
            textViewPoints.setText(R.string.empty_traces);
        }
    }

    @Override
    public void showImagePro(boolean subscriber) {
        if (appCompatImageViewPro != null) {
            // INVISIBLE rather than GONE keeps the badge's space, so the header layout does not
            // shift for non-subscribers.
            appCompatImageViewPro.setVisibility(subscriber ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    @UiThread(delay = 200)
    public void clickToFollowFriends() {
        startActivityForResult(new Intent(getActivity(), SelectTeamsActivity.class).putExtra("extra_is_pro", isPro), COMPARE_TEAMS);
        // Must follow startActivityForResult so the slide transition applies to the activity just
        // started.
        getActivity().overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

    @Override
    public void clearRecyclerView() {
        if (friendsListAdapter != null) {
            // The list is replaced with a new empty one instead of being cleared in place, and the
            // adapter is then redrawn.
            friendsListAdapter.setFriendVOList(new ArrayList<MyTeamVO>());
            friendsListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * marketStatus is forwarded as is, so it is 0 if no title callback has run yet. The comparison
     * screen is started without a request code, so its result never reaches onResultActions.
     */
    @Override
    public void clickToCompareFriend(MyTeamVO friendVO) {
        // The host's current title is passed as the compare title; the user's team is the one the
        // team request stored.
        CompareTeamsActivity_.intent(this).extra(CompareTeamsActivity_.FRIEND_TEAM_VO_EXTRA, friendVO)
                .extra(CompareTeamsActivity_.MY_TEAM_VO_EXTRA, elravex.getMyTeamVO())
                .extra("COMPARE_PARTIAL_TITLE", recoverActivity().getTitle().toString())
                .extra("COMPARE_TEAMS_MARKET_STATUS", marketStatus)
                .start().withAnimation(0,0);
    }

    @Override
    public void getMarketStatusFromFriends() {
        // Asks the presenter for the market status; it comes back through the title callbacks.
        friendsPresenter.recoverMarketStatus();
    }

    @Override
    public void onCancel() {
        // Cancelling the empty-list dialog leaves the screen through the host's back handling.
        getHomeActivity().onBackPressed();
    }

    @Override
    public void showHeader() {
        if (headerLayout != null) {
            headerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickDialog(@NonNull Morpheus dialog, @NonNull View view) {
        // Clicks are ignored once the host is gone. A view with the SELECT_TEAMS tag opens team
        // selection, another tag does nothing, and an untagged view goes back; in every case the
        // closing animation then runs.
        final FragmentActivity fragmentActivity = recoverActivity();
        if(fragmentActivity != null){
            if(view.getTag() != null){
                // The tag must be an Integer here, or the cast throws ClassCastException.
                switch ((Integer) view.getTag()){
                    case SELECT_TEAMS:
                        clickToFollowFriends();
                        break;
                }
            }else{
                fragmentActivity.onBackPressed();
            }
            // The spring-out listener dismisses the dialog only when the animation ends, so it
            // stays on screen until the exit plays out.
            dialog.getBuilder().addViewToAnim(R.id.feedback_dialog_frame_content, Anim.ANIM_SPRING_OUT, closeDialogAnim(dialog))
                    .addViewToAnim(R.id.dialog_feedback_content_main, android.R.anim.fade_out).startAnimation();
        }
    }

    private void recoverUpdatedFriends() {
        // Uses the isPro argument, so a retry or a returning result repeats the same request.
        friendsPresenter.getUpdatedFriends(isPro);
    }

    /**
     * Only onAnimationEnd acts; the other callbacks are required by the interface.
     */
    private Animation.AnimationListener closeDialogAnim(final Morpheus dialog){
        return new Animation.AnimationListener(){
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dialog.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
    }

    public void onErrorClosed() {
        // Closing the error screen leaves this page instead of showing an empty list.
        recoverActivity().onBackPressed();
    }

    public void onErrorRetry() {
        recoverUpdatedFriends();
    }

    private FragmentActivity recoverActivity(){
        // Returns null once the host has been garbage collected, and throws NullPointerException
        // if called after onDetach or onDestroy has cleared the reference.
        return activity.get();
    }
}
