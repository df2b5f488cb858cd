/*
 * Shows one league before its raffle and acts as the passive view its presenter drives: the header
 * texts and images, an animated fill bar with a swinging pin comparing members to teams, a
 * three-page info pager, a two-column team grid and a knockout invite header. The presenter is
 * attached in afterViews, registered and asked to load the league in onStart, and unregistered in
 * onStop, so every load and refresh goes through recoverLeague with the current slug. Dialog
 * clicks come back through onClickDialog, which reads the clicked view's tag to pick leave or
 * invite. Child screens are opened with one request code and their results are handled in
 * onResultSettings, while this screen reports back to its caller through setResult codes.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.ElravexPro;
import br.com.ralratro.cartolafc.common.CircleTransform;
import br.com.ralratro.cartolafc.common.MessageUtil;
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;
import br.com.ralratro.cartolafc.model.entities.LeaguePreRaffleVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.LeaguePreRafflePresenter;
import br.com.ralratro.cartolafc.presentation.presenter.PreRaffleLeaguePresenterImpl;
import br.com.ralratro.cartolafc.presentation.ui.adapter.LeaguePreRaffleTeamsListAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.StaticViewPagerAdapter;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontType;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl;
import br.com.ralratro.cartolafc.presentation.ui.fragment.LeaguePreRaffleFragment_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomButton;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomStaticViewPager;
import br.com.ralratro.cartolafc.presentation.ui.views.InviteHeaderView;
import br.com.ralratro.cartolafc.presentation.ui.views.MorpheusDialog;

import com.brunovieira.morpheus.Anim;
import com.brunovieira.morpheus.Morpheus;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@OptionsMenu(R.menu.menu_edit_league)
@EActivity(R.layout.activity_pre_raffle_league)
public class PreRaffleLeagueActivity extends BaseActivity
    implements PreRaffleLeagueView {

    /**
     * One request code is shared by the settings and invite screens, so both report back through
     * onResultSettings.
     */
    static final int REQUEST_CODE_SETTINGS_AND_INVITE = 4342;
    /**
     * The partial duration is 500 ms and the total is twice that, 1000 ms; the total is also used
     * as the start delay for both progress animations.
     */
    private static final long ANIMATION_DURATION_PARTIAL = 500;
    private static final long ANIMATION_DURATION_TOTAL = ANIMATION_DURATION_PARTIAL * 2;
    private static final long DELAY = ANIMATION_DURATION_PARTIAL * 2;

    /**
     * These values are handed to the dialog helpers and read back from the clicked view's tag in
     * viewTagManager, so they must stay distinct.
     */
    static final int INVITE_FRIENDS_TAG = 1;
    static final int LEAVE_LEAGUE_TAG = 80;

    //******************************************************************************
    // VIEWS + ARGUMENTS + MENU + TAGs
    //******************************************************************************
    @ViewById(R.id.view_toolbar_back) Toolbar toolbar;
    @ViewById(R.id.view_league_raffle_header_textview_name) AppCompatTextView appCompatTextViewLeagueName;
    @ViewById(R.id.view_league_raffle_header_textview_date) AppCompatTextView appCompatTextViewLeagueDate;
    @ViewById(R.id.view_league_raffle_header_textview_description) AppCompatTextView
        appCompatTextViewLeagueDescription;
    @ViewById(R.id.view_league_raffle_header_textview_user_name) AppCompatTextView appCompatTextViewLeagueUserName;
    @ViewById(R.id.view_league_raffle_header_imageview_league) AppCompatImageView appCompatImageViewLeague;
    @ViewById(R.id.view_league_raffle_header_imageview_user) AppCompatImageView appCompatImageViewLeagueUserName;
    @ViewById(R.id.view_progress_pin_imageview_pin) AppCompatImageView appCompatImageViewPin;
    @ViewById(R.id.view_progress_pin_value_max) AppCompatTextView appCompatTextViewMaxValue;
    @ViewById(R.id.view_league_pre_raffle_footer_attendance_textview_value_current)
    AppCompatTextView appCompatTextViewProgressCurrent;
    @ViewById(R.id.view_league_pre_raffle_footer_attendance_title) AppCompatTextView appCompatTextViewAttendanceTitle;
    @ViewById(R.id.view_toolbar_title) AppCompatTextView appCompatTextViewTitle;
    @ViewById(R.id.view_league_pre_raffle_textview_title) AppCompatTextView appCompatTextViewViewPagerTitle;
    @ViewById(R.id.view_error_title) AppCompatTextView textViewTitle;
    @ViewById(R.id.view_error_description) AppCompatTextView textViewDescription;

    /**
     * Both fields are bound to the same view id, so showLeaveLeagueButton (first field) and
     * disableActions (second field) act on the same button.
     */
    @ViewById(R.id.view_league_raffle_header_leave_league_button) CustomButton leagueLeagueButton;
    @ViewById(R.id.view_league_raffle_header_leave_league_button) CustomButton leaveLeagueButton;

    @ViewById(R.id.view_toolbar_image_view_back) AppCompatImageView imageViewBack;
    @ViewById(R.id.activity_pre_raffle_league_progress) ContentLoadingProgressBar progressBar;
    @ViewById(R.id.view_league_pre_raffle_indicator) CirclePageIndicator pageIndicator;
    @ViewById(R.id.view_progress_pin_content_progress_current) View viewProgress;
    @ViewById(R.id.activity_pre_raffle_league_content_data) View viewContentLeague;
    @ViewById(R.id.view_progress_pin_content_pin) View viewContentPin;
    @ViewById(R.id.view_league_pre_raffle_viewpager) CustomStaticViewPager customStaticViewPager;
    @ViewById(R.id.view_error_button) AppCompatButton buttonTryAgain;
    @ViewById(R.id.view_league_pre_raffle_footer_recyclerview) RecyclerView recyclerView;
    @ViewById(R.id.activity_pre_raffle_league_knockout_invite_header)
    InviteHeaderView inviteHeaderView;
    @ViewById(R.id.activity_pre_raffle_league_swipe_refresh) SwipeRefreshLayout swipeRefresh;

    /**
     * The adapter is the one attached to the grid in setupRecyclerView and refilled by
     * insertAllItems.
     */
    @Bean LeaguePreRaffleTeamsListAdapter
        leagueListAdapter;
    @Bean(PreRaffleLeaguePresenterImpl.class) LeaguePreRafflePresenter
        presenter;
    @Bean(FontTypeImpl.class) FontType fontTypeImpl;

    /**
     * These fields are filled from the launching intent's extras and saved and restored across
     * activity recreation, so a slug changed in onResultSettings survives a rotation.
     */
    @InstanceState @Extra("LEAGUE_SLUG") String slug;
    @InstanceState @Extra("NEW_LEAGUE_CREATED") boolean newLeagueCreated;
    @InstanceState @Extra("IS_PRO") boolean isPro;
    @InstanceState @Extra("MARKET_STATUS") MarketStatusVO marketStatusVO;
    /**
     * A value of 0 lets leagueKnockoutIsInvited overwrite the type and messageId from the loaded
     * league; changeStatusInvited can replace it later.
     */
    @InstanceState @Extra("PRE_RAFFLE_TYPE_LEAGUE") int typeLeague;
    @InstanceState @Extra("PRE_RAFFLE_MESSAGE_ID") int messageId;

    /**
     * This holds whichever progress animation was created last, because both animate methods
     * reassign it.
     */
    ValueAnimator valueAnimator;
    ValueAnimator.AnimatorUpdateListener animatorUpdateListener;
    MorpheusDialog morpheusDialog;
    /**
     * This is cached by showLeagueName so the leave dialog can show the league name without
     * reloading.
     */
    String leagueName;
    /**
     * This stays null until onCreateOptionsMenu runs, which is why showSettingsItem checks it.
     */
    MenuItem menuEditItem;

    @Bean ElravexPro
        elravexPro;
    /**
     * The flag is set by inviteAccepted and read in onBackPressed to choose the result code.
     */
    private boolean inviteAccepted;

    //******************************************************************************
    // FUNCTIONS LIFE CYCLE
    //******************************************************************************

    /**
     * @return Current Class used to present
     */

    @Override public Activity getActivity() {
        return this;
    }

    /**
     * Start Activity ViewPresenter.
     */
    @AfterViews void afterViews() {
        // The dialog helper is created before the presenter gets this view, so the dialog-backed
        // methods such as showLoadingDialog have an instance once the presenter can call them.
        morpheusDialog = new MorpheusDialog(this);
        presenter.attachView(this);
    }

    @Override protected void onStart() {
        super.onStart();
        // Registration comes before the load request and is undone in onStop, so it is paired with
        // each visible period of the screen.
        presenter.register();
        presenter.recoverLeague(slug);

        // When the market status equals 6, the invite and leave actions are disabled each time the
        // screen starts.
        if (marketStatusVO != null && marketStatusVO.getMarketStatus() == 6) disableActions();
    }

    @Override protected void onStop() {
        // Unregistering before super.onStop stops the presenter from pushing results into a view
        // that is being stopped.
        presenter.unregister();
        super.onStop();
    }

    @Override public void onBackPressed() {
        // Example: if an invite was accepted or the league was just created, the caller receives
        // 7173; otherwise it receives RESULT_OK.
        setResult(inviteAccepted || newLeagueCreated
            ? 7173
            : RESULT_OK);
        super.onBackPressed();
        // The transition is applied after super.onBackPressed, which finishes the activity, so the
        // slide-out-right animation replaces the default exit.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @OnActivityResult(REQUEST_CODE_SETTINGS_AND_INVITE) void onResultSettings(int resultCode,
        @OnActivityResult.Extra("LEAGUE_SLUG") String slug) {
        // Only these four result codes are acted on; any other code, including a cancel, leaves
        // the screen as it is.
        switch (resultCode) {
            case RESULT_OK:
                // The slug sent back by the child screen replaces the field, so later refreshes,
                // leave and settings calls use it.
                this.slug = slug;
                presenter.recoverLeague(slug);
                break;
            case 7143:
                setResult(7143);
                finish();
                break;
            case 7665:
                setResult(7173);
                finish();
                break;
            // Here the parameter slug shadows the field, so the league is reloaded with the
            // returned slug without storing it.
            case 98752:
                presenter.recoverLeague(slug);
                break;
        }
    }

    //******************************************************************************
    // VIEW SETUP
    //******************************************************************************

    /**
     * Does the initial configuration for the @instance toolbar.
     */
    @Override public void setupToolbar() {
        setSupportActionBar(toolbar);
        // The built-in action bar title is hidden because setTitle writes to a custom title
        // TextView instead.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Allow to change the visibility Button Back in the Toolbar
     */

    @Override public void setButtonBackVisibility() {
        imageViewBack.setVisibility(View.VISIBLE);
    }

    /**
     * Set the correct title for its color Custom.
     */
    @Override public void setTitle() {
        appCompatTextViewTitle.setText(R.string.activity_league_title);
    }

    @Override public void showLeagueName(String nameLeague) {
        // The name is kept for showDialogLeaveLeagueFriends as well as displayed.
        leagueName = nameLeague;
        appCompatTextViewLeagueName.setText(nameLeague);
    }

    @Override public void showLeagueDate(String leagueDate) {
        appCompatTextViewLeagueDate.setText(leagueDate);
    }

    @Override public void showLeagueDescription(String leagueDescription) {
        // The description is inserted into a formatted string resource rather than shown raw.
        appCompatTextViewLeagueDescription.setText(getString(R.string.view_league_raffle_description, leagueDescription));
    }

    @Override public void showLeagueLeagueUserName(String leagueUserName) {
        appCompatTextViewLeagueUserName.setText(leagueUserName);
    }

    /**
     * Animate progress (total members x total teams)
     *
     * @param totalMembers members of the league
     */

    @Override public void animateProgressTotalMembers(int totalMembers, int totalTeams) {
        // The cast requires the progress view's parent to be a LinearLayoutCompat, because its
        // weight is what gets animated.
        final LinearLayoutCompat.LayoutParams progressParams = (LinearLayoutCompat.LayoutParams) viewProgress
            .getLayoutParams();
        // The division is done in float, so 3 members of 4 teams gives 0.75, and a totalTeams of 0
        // gives Infinity or NaN instead of throwing.
        float progressWeight = (float) totalMembers / (float) totalTeams;
        animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animator) {
                // Each frame writes the new weight and reassigns the params, which requests a new
                // layout so the bar grows.
                progressParams.weight = (Float) animator.getAnimatedValue();
                viewProgress.setLayoutParams(progressParams);
            }
        };
        valueAnimator = ValueAnimator.ofFloat(0, progressWeight);
        // Example: a weight of 0.75 runs for 1000 ms, while 0.25 runs for 500 ms, so fuller bars
        // take longer to fill.
        valueAnimator.setDuration(progressWeight > 0.5f
            ? ANIMATION_DURATION_TOTAL
            : ANIMATION_DURATION_PARTIAL);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(animatorUpdateListener);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animator) {
                // As the fill starts, the pin tilts back to -15 degrees in 200 ms.
                viewContentPin.animate()
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .setDuration(200)
                    .rotation(-15);
            }

            @Override public void onAnimationEnd(Animator animator) {
                // When the fill ends, the pin swings through -15, 10, -5 and 2 degrees to rest at
                // 0 over 500 ms.
                ObjectAnimator.ofFloat(viewContentPin, "rotation", -15f, 10f, -5f, 2f, 0f)
                    .setDuration(ANIMATION_DURATION_PARTIAL)
                    .start();
            }

            @Override public void onAnimationCancel(Animator animator) {
            }

            @Override public void onAnimationRepeat(Animator animator) {
            }
        });
        // The fill waits 1000 ms before starting; the member count in
        // animateProgressTotalMembersValue uses the same delay so the two run together.
        valueAnimator.setStartDelay(ANIMATION_DURATION_TOTAL);
        valueAnimator.start();

        // Only an exact ratio of 1, such as 4 of 4, switches the bar to the full orange shape; 3
        // of 4 keeps the regular one.
        viewProgress.setBackgroundResource(progressWeight == 1 ? R.drawable.shape_rectangle_orange_full : R
            .drawable.shape_rectangle_orange);
    }

    @Override public void animateProgressTotalMembersValue(final int totalMembers) {
        // The counter runs from 0 up to totalMembers in 500 ms after the same 1000 ms delay, so
        // with 12 members the text steps up to 12 while the bar fills.
        valueAnimator = ValueAnimator.ofInt(0, totalMembers);
        animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animator) {
                appCompatTextViewProgressCurrent.setText(String.valueOf((int) animator.getAnimatedValue()));
            }
        };
        valueAnimator.setDuration(ANIMATION_DURATION_PARTIAL);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(animatorUpdateListener);
        valueAnimator.setStartDelay(ANIMATION_DURATION_TOTAL);
        valueAnimator.start();
    }

    @Override public void changePingMargin() {
        LinearLayoutCompat.LayoutParams pingLayoutParams = (LinearLayoutCompat.LayoutParams) viewContentPin
            .getLayoutParams();
        // Measuring with UNSPECIFIED gives the pin its natural size even before layout, so the
        // values below are not zero.
        viewContentPin.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // A negative left margin of half the pin's width centers the pin on the end of the fill;
        // for example, a 40 px pin gets -20 px, and the other margins are kept.
        pingLayoutParams
            .setMargins(viewContentPin.getMeasuredWidth() / 2 * -1, pingLayoutParams.topMargin, pingLayoutParams.rightMargin,
                pingLayoutParams.bottomMargin);
        // Putting the pivot at the bottom makes the rotations in animateProgressTotalMembers swing
        // the pin around its base.
        viewContentPin.setPivotY(viewContentPin.getMeasuredHeight());
    }

    /**
     * Allow to show the total teams
     *
     * @param totalTeams total of teams the league
     */

    @Override public void showLeagueTotalTeams(int totalTeams) {
        appCompatTextViewMaxValue.setText(String.valueOf(totalTeams));
    }

    /**
     * Changes the FontType of TextViews.
     */
    @Override public void changeFontType() {
        appCompatTextViewViewPagerTitle.setTypeface(fontTypeImpl.getProximaNovaBold());
        appCompatTextViewAttendanceTitle.setTypeface(fontTypeImpl.getProximaNovaBold());
        appCompatTextViewLeagueUserName.setTypeface(fontTypeImpl.getOpenSansBold());
        appCompatTextViewLeagueDescription.setTypeface(fontTypeImpl.getOpenSansRegular());
        appCompatTextViewLeagueDate.setTypeface(fontTypeImpl.getOpenSansBold());
        appCompatTextViewLeagueName.setTypeface(fontTypeImpl.getProximaNovaBlack());
    }

    /**
     * Setup the Viewpager, pagerindicator & adapter.
     */

    @Override public void setupViewPager(List<SectionBeanVO> listFragment) {
        // The indicator is linked after the adapter is set, so it can read the page count.
        customStaticViewPager.setAdapter(new StaticViewPagerAdapter(getSupportFragmentManager(), listFragment));
        customStaticViewPager.setPageMargin(34);
        // With a limit of 3, all pages built by buildFragment stay in memory while swiping.
        customStaticViewPager.setOffscreenPageLimit(3);
        pageIndicator.setViewPager(customStaticViewPager);
        pageIndicator.setSnap(true);
    }

    /**
     * Build the fragments of the view pager: duration, dispute and winner.
     */
    @Override public List<SectionBeanVO> buildFragment() {
        // Pages are added in the order duration, dispute and winner, which is the order the pager
        // and indicator show.
        List<SectionBeanVO> sectionBeanList = new ArrayList<>();
        Fragment fragmentDuration = createFragment(R.drawable.ic_duration,
            getString(R.string.fragment_league_pre_raffle_viewpager_duration_textview_title),
            getString(R.string.fragment_league_pre_raffle_viewpager_duration_textview_subtitle));
        Fragment fragmentDispute = createFragment(R.drawable.ic_dispute,
            getString(R.string.fragment_league_pre_raffle_viewpager_dispute_textview_title),
            getString(R.string.fragment_league_pre_raffle_viewpager_dispute_textview_subtitle));
        Fragment fragmentWinner = createFragment(R.drawable.ic_winner,
            getString(R.string.fragment_league_pre_raffle_viewpager_winner_textview_title),
            getString(R.string.fragment_league_pre_raffle_viewpager_winner_textview_subtitle));

        sectionBeanList.add(new SectionBeanVO(fragmentDuration));
        sectionBeanList.add(new SectionBeanVO(fragmentDispute));
        sectionBeanList.add(new SectionBeanVO(fragmentWinner));
        return sectionBeanList;
    }

    /**
     * Build the fragment that do you want, passing this parameters.
     */
    @Override public Fragment createFragment(int mainDrawable, String title, String subTitle) {
        // These argument keys are what the generated fragment builder stores, so they must match
        // the names the fragment reads.
        return LeaguePreRaffleFragment_.builder()
            .arg("PRE_RAFFLE__MAIN_IMAGE", mainDrawable)
            .arg("PRE_RAFFLE__TITLE", title)
            .arg("PRE_RAFFLE__SUB_TITLE", subTitle)
            .build();
    }

    /**
     * Show the image of the user, cropped to a circle and resized.
     *
     * @param urlImageUser URL of the image.
     */

    @Override public void showImageUser(String urlImageUser) {
        // The placeholder's intrinsic size sets both the resize target and what is shown while
        // loading, so the loaded photo matches the placeholder's dimensions.
        Drawable playerNoBorderDrawable = ContextCompat.getDrawable(this, R.drawable.ic_placeholder_player_noborder);

        Picasso.with(this)
            .load(urlImageUser)
            .transform(new CircleTransform())
            .resize(playerNoBorderDrawable.getIntrinsicWidth(), playerNoBorderDrawable.getIntrinsicHeight())
            .placeholder(playerNoBorderDrawable)
            .into(appCompatImageViewLeagueUserName);
    }

    @Override public void showImageLeague(String urlImageUser) {
        // The image is resized to whatever drawable the view holds right now, so it keeps the size
        // of the cup image already in place.
        Picasso.with(this)
            .load(urlImageUser)
            .resize(appCompatImageViewLeague.getDrawable().getIntrinsicWidth(),
                appCompatImageViewLeague.getDrawable().getIntrinsicHeight())
            .placeholder(R.drawable.placeholder_cup_big)
            .into(appCompatImageViewLeague);
    }

    /**
     * Allow to detect action when the user does click on the button back
     */

    @Click(R.id.view_toolbar_image_view_back) void clickButtonBack() {
        onBackPressed();
    }

    /**
     * Allow to show the content data.
     */
    @Override public void showContentData() {
        viewContentLeague.setVisibility(View.VISIBLE);
    }

    /**
     * Allow to hide the content data.
     */
    @Override public void hideContentData() {
        viewContentLeague.setVisibility(View.GONE);
    }

    /**
     * Allow to show ProgressBar.
     */
    @Override public void showProgress() {
        // ContentLoadingProgressBar may delay showing or hiding so very short loads do not
        // flicker.
        progressBar.show();
    }

    /**
     * Allow to hide ProgressBar.
     */
    @Override public void hideProgress() {
        progressBar.hide();
    }

    /**
     * Allow to hide the loading dialog.
     */
    @Override public void hideLoadingDialog() {
        morpheusDialog.hideLoadingDialog();
    }

    /**
     * Allow to show the loading dialog.
     */
    @Override public void showLoadingDialog() {
        morpheusDialog.showLoadingDialog();
    }

    /**
     * Allow Show the recyclerView
     */

    @Override public void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Allow to hide the RecyclerView.
     */
    @Override public void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Setup RecyclerView.
     */

    @Override public void setupRecyclerView() {
        recyclerView.setNestedScrollingEnabled(false);
        // The teams are laid out in a two-column grid, and nested scrolling is off so the grid
        // scrolls with the outer content.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(leagueListAdapter);
    }

    /**
     * Setup Swipe Refresh Layout
     */
    @Override public void setupSwipeRefreshLayout() {
        // A pull to refresh calls onRefresh, which reloads the league with the current slug.
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void showEmptyState() {
        //do nothing
    }

    @Override
    public void hideEmptyState() {
        //do nothing
    }

    /**
     * No view of this screen is given this activity as its click listener.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * This screen shows its errors in the error dialog (showErrorScreen), not in an error view.
     */
    @Override
    public void showErrorView() {
    }

    @Override
    public void hideErrorView() {
    }

    @Override
    public void enableSwipeRefreshLayout() {
    }

    @Override
    public void disableSwipeRefreshLayout() {
    }

    /**
     * Show loading layout
     */
    @Override public void showSwipeRefreshLayout() {
        swipeRefresh.setRefreshing(true);
    }

    /**
     * Hide loading layout
     */
    @Override public void hideSwipeRefreshLayout() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Allow to add all items in RecyclerView.
     *
     * @param list all list teams.
     */

    @Override public void insertAllItems(@NonNull List<TeamVO> list) {
        // The whole list is replaced and fully redrawn, not updated item by item.
        leagueListAdapter.setItems(list);
        leagueListAdapter.notifyDataSetChanged();
    }

    /**
     * Allow show error screen by API.
     *
     * @param message Message server error.
     */
    @Override public void showErrorScreen(String message) {
        showErrorDialog(message);
    }

    /**
     * Allow show error unauthorized by API.
     *
     * @param message Message server error.
     */
    @Override public void showUnauthorizedException(String message) {
        // This activity is passed as the dialog listener, so the dialog's main button is handled
        // in onClickDialog.
        morpheusDialog.showUnauthorizedDialog(message, PreRaffleLeagueActivity.this);
    }

    /**
     * Allow show dialog invite friends to league.
     */
    @Override public void showDialogWithoutFriends() {
        // The invite tag lets viewTagManager route the dialog's action button to
        // clickToInviteFriends.
        morpheusDialog.showInviteFriendsToDranoRa(INVITE_FRIENDS_TAG, this);
    }

    /**
     * Allow to show action Leave League.
     */

    @Click(R.id.view_league_raffle_header_leave_league_button) void clickButtonLeaveLeague() {
        // One analytics event is sent for the button press, and the dialog method sends a second,
        // confirmation event.
        presenter.sendEventLeaveLeague("alertas", "confirmar deixar liga", "deixar liga");
        showDialogLeaveLeagueFriends();
    }

    /**
     * Allow show dialog leave league with friends, after a delay of 0.2s.
     */
    @Override @UiThread(delay = 200) public void showDialogLeaveLeagueFriends() {
        // The generated subclass posts this call to the main thread 200 ms later, and the dialog
        // takes the name cached by showLeagueName.
        presenter.sendEventConfirmLeaveLeague("alertas", "confirmar deixar liga");
        morpheusDialog.showLeaveDranoRa(leagueName, LEAVE_LEAGUE_TAG, this);
    }

    /**
     * Leaves the league.
     */
    @Override public void clickToLeaveLeague() {
        // This is reached from viewTagManager when the leave dialog's tagged button is pressed.
        presenter.leaveLeague(slug);
    }

    /**
     * Allows to click on the invite button.
     */
    @Override public void clickToInviteFriends() {
        presenter.shouldRedirectToInvite();
    }

    /**
     * A swipe reloads the same way as onStart, an error retry and refreshLeague.
     */
    @Override public void onRefresh() {
        presenter.recoverLeague(slug);
    }

    @Override public void onItemClick(View view, int position) {

    }

    /**
     * Hide the edit item when the menu is created.
     */

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // The edit item starts hidden and only showSettingsItem makes it visible again.
        menuEditItem = menu.findItem(R.id.menu_edit);
        menuEditItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public void showSettingsItem() {
        // The null check covers a call that arrives before the menu has been created.
        if (menuEditItem != null) menuEditItem.setVisible(true);
    }

    /**
     * Allow to redirect on the Settings screen.
     */

    @Override
    public void redirectToSettings(CreateLeagueVO createLeagueVO, List<TeamVO> acceptedInvites,
        List<TeamVO> pendingInvites) {
        // Launching for a result sends the outcome back to onResultSettings; the league object is
        // sent along with its owner team id.
        SettingsLeagueActivity_.intent(this)
            .extra("LEAGUE_SLUG", slug)
            .extra("PRE_RAFFLE_INFO_OBJECT", createLeagueVO)
            .extra("TEAM_OWNER_ID", createLeagueVO.getOwnerTeamId())
            .startForResult(REQUEST_CODE_SETTINGS_AND_INVITE);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

    @Override
    public void redirectToInvite(CreateLeagueVO createLeagueVO, List<TeamVO> acceptedInvites,
        List<TeamVO> pendingInvites) {
        InviteTeamsActivity_.intent(this)
            .extra("LEAGUE_SLUG", slug)
            .extra("PRE_RAFFLE_INFO_OBJECT", createLeagueVO)
            .extra("TEAM_OWNER_ID", createLeagueVO.getOwnerTeamId())
            .startForResult(REQUEST_CODE_SETTINGS_AND_INVITE);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

    /**
     * Creates toast with message.
     *
     * @param message message to be shown.
     */

    @Override public void showToast(String message) {
        MessageUtil.showMessage(this, message);
    }

    //******************************************************************************
    // KNOCKOUT INVITATION
    //******************************************************************************

    /**
     * invited a league in knockout
     */
    @Override public void leagueKnockoutIsInvited(LeaguePreRaffleVO leaguePreRaffleVO) {
        // The loaded league's type and messageId are copied in only while typeLeague is still 0
        // and league data exists, and this runs before the presenter check so the check sees the
        // updated type.
        if (typeLeague == 0 && leaguePreRaffleVO.getLeagueVO() != null) setExtras(leaguePreRaffleVO);
        presenter.shouldBeShowViewInvitation(leaguePreRaffleVO, typeLeague);
    }

    /**
     * Recover the league data again.
     */
    @Override public void refreshLeague() {
        presenter.recoverLeague(slug);
    }

    /**
     * Change the league status once it has been invited to the knockout game
     */
    @Override public void changeStatusInvited(int typeLeague) {
        // Updating typeLeague makes the next leagueKnockoutIsInvited skip copying the extras
        // unless the new value is 0.
        this.typeLeague = typeLeague;
    }

    //******************************************************************************
    // MENU AND MENU ACTIONS
    //******************************************************************************

    @OptionsItem(R.id.menu_edit) void clickEditLeague() {
        // The presenter decides whether to call redirectToSettings.
        presenter.shouldRedirectToSettings();
    }

    /**
     * Allows to finalize the Activity, as well as to return the user to the previous
     */

    @Override public void finishLeague() {
        // Unlike onBackPressed, this always reports 7173, whatever the invite flags are.
        setResult(7173);
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    /**
     * Allow to show the leave league button.
     */
    @Override public void showLeaveLeagueButton() {
        leagueLeagueButton.setVisibility(View.VISIBLE);
    }

    /**
     * Allow to show screen required upgrade update.
     */
    @Override public void showRequiredUpgradeScreen(String message) {
        UpdateRequiredActivity_.intent(this)
            .start()
            .withAnimation(R.anim.anim_screen_slide_in_top, R.anim.anim_screen_slide_out_bottom);
    }

    /**
     * Allow show error generic.
     */
    @Override public void showGenericMessageError() {
        showToast(getString(R.string.activity_error_text_view_error_generic));
    }

    /**
     * Allow to show screen limits the leagues.
     */
    @Override public void showLeaguesRevision() {
        // Pressing the dialog's action button runs onBackPressed; any click, including that one,
        // then hides the dialog.
        morpheusDialog.showLimitDialog(isPro, new Morpheus.OnClickListener() {
            @Override public void onClickDialog(@NonNull Morpheus morpheus, @NonNull View view) {
                switch (view.getId()) {
                    case R.id.custom_dialog_button_action:
                        onBackPressed();
                        break;
                }
                morpheusDialog.hideCancelableDialog();
            }
        });
    }

    /**
     * Setup the invite header for a valid invite.
     */

    @Override
    public void setupValidInviteHeader() {
        // The valid and invalid headers get this activity as listener for onAcceptInvite and
        // onDenyInvite, while the no-invites header is set up without one.
        inviteHeaderView.setupStatus(InviteHeaderView.Status.VALID_INVITE, this);
    }

    /**
     * Setup the invite header for an invalid invite.
     */

    @Override public void setupInvalidInviteHeader() {
        inviteHeaderView.setupStatus(InviteHeaderView.Status.INVALID_INVITE, this);
    }

    @Override public void setupNoInviteHeader() {
        inviteHeaderView.setupStatus(InviteHeaderView.Status.NO_INVITES);
    }

    @Override
    public void setupInvalidInviteDescription(String playerName) {
        // A null or empty player name leaves the header's invalid-invite description unchanged.
        if (playerName != null && !playerName.isEmpty()) {
            inviteHeaderView.setupInvalidInviteDescription(playerName);
        }
    }

    /**
     * Finish and return to my leagues.
     */
    @Override public void redirectToMyLeagues() {
        // This reports the same 7173 as finishLeague but adds no slide transition.
        setResult(7173);
        finish();
    }

    //******************************************************************************
    // DIALOG CALLBACK
    //******************************************************************************

    @Override public void onClickDialog(@NonNull Morpheus dialog, @NonNull View v) {
        // The unauthorized dialog's main button ends the screen with 7143; every other button
        // first runs its tagged action and then animates the dialog out.
        switch (v.getId()) {
            case R.id.view_unauthorized_dialog_main_button:
                dialog.dismiss();
                setResult(7143);
                finish();
                break;
            default:
                // The tagged action runs before the closing animation starts, so leave or invite
                // is requested while the dialog is still on screen.
                viewTagManager(v);
                // The content springs out and the root fades; the dialog is dismissed only when
                // the spring-out ends, through closeDialogAnim.
                dialog.getBuilder()
                    .addViewToAnim(R.id.custom_dialog_content_data, Anim.ANIM_SPRING_OUT,
                        closeDialogAnim(dialog))
                    .addViewToAnim(R.id.custom_dialog_content_root, android.R.anim.fade_out)
                    .startAnimation();
                break;
        }
    }

    /**
     * Allow move to action dialog.
     */
    private void viewTagManager(View v) {
        // A view with no tag, such as a cancel button, does nothing here, and an integer tag other
        // than the two known tags is ignored.
        Object object = v.getTag();
        if (object != null) {
            switch ((int) v.getTag()) {
                case INVITE_FRIENDS_TAG:
                    clickToInviteFriends();
                    break;
                case LEAVE_LEAGUE_TAG:
                    clickToLeaveLeague();
                    break;
            }
        }
    }

    /**
     * The listener only reacts when the animation ends, dismissing the given dialog then, so the
     * dismissal waits for the animation.
     */
    private Animation.AnimationListener closeDialogAnim(final Morpheus mDialog) {
        return new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
            }

            @Override public void onAnimationEnd(Animation animation) {
                mDialog.dismiss();
            }

            @Override public void onAnimationRepeat(Animation animation) {
            }
        };
    }

    /**
     * Try again when the error screen is shown.
     */

    @Override public void onErrorRetry() {
        // A retry reloads with the current slug, the same as a refresh.
        presenter.recoverLeague(slug);
    }

    /**
     * Close error state
     */
    @Override public void onErrorClosed() {
        // Closing the error state shows the league content again without reloading it.
        showContentData();
    }

    @Override
    int layoutResId() {
        // The generated subclass sets the layout in onCreate.
        return 0;
    }

    protected void handleErrorAndShouldContinueToDefault(BaseErrorEvent errorEvent) {

    }

    @Override
    public void inviteAccepted() {
        // Setting this makes onBackPressed return 7173 instead of RESULT_OK.
        inviteAccepted = true;
    }

    //******************************************************************************
    // KNOCKOUT INVITATION
    //******************************************************************************

    /**
     * Allow to deny an invitation.
     */
    @Override
    public void onDenyInvite(View v) {
        // The messageId comes from the launching extra or from setExtras when the league type was
        // 0.
        presenter.shouldDeclineInvitation(messageId);
    }

    /**
     * Allow to accept an invitation.
     */
    @Override
    public void onAcceptInvite(View v) {
        // The analytics event is sent before the accept request, using the same messageId as deny.
        presenter.sendEventAcceptInvite("touchpoint pro", "aceitar convite de mata mata [indireto]");
        presenter.shouldAcceptInvitation(messageId);
    }

    /**
     * Disable the invite and leave league actions.
     */
    private void disableActions() {
        // The invite header actions and the leave button (the same view as leagueLeagueButton) are
        // both disabled here, whatever their current visibility.
        inviteHeaderView.disableActions();
        leaveLeagueButton.setEnabled(false);
    }

    private void setExtras(LeaguePreRaffleVO leaguePreRaffleVO) {
        // The type is set first through changeStatusInvited, then messageId, both read from the
        // loaded league; the caller has already checked that the league data is not null.
        changeStatusInvited(leaguePreRaffleVO.getLeagueVO().getType());
        messageId = leaguePreRaffleVO.getLeagueVO().getMessageId();
    }
}
