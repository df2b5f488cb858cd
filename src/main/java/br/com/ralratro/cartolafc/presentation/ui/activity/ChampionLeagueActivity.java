/*
 * Shows a knockout league screen: a header with league and owner details, a podium for the
 * champion, vice-champion and third place, and a ViewPager with one page per knockout phase. The
 * activity only renders; the presenter is attached once views are injected, registered between
 * onStart and onStop, and asked to reload through recoverPostRaffleLeague on every start,
 * pull-to-refresh, error retry and error close. buildFragment turns a phase map into titled
 * fragment sections, and insertAllItems installs such a list as the pager's adapter. Paging arrows
 * and the phase title follow scroll callbacks, while arrow clicks hand the current and last page
 * indices to the presenter, which picks the target page.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.CircleTransform;
import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;
import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.ChampionLeaguePresenter;
import br.com.ralratro.cartolafc.presentation.presenter.ChampionLeaguePresenterImpl;
import br.com.ralratro.cartolafc.presentation.ui.adapter.DynamicViewPagerAdapter;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontType;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl;
import br.com.ralratro.cartolafc.presentation.ui.fragment.LeaguePosRaffleEighthFinalsFragment_;
import br.com.ralratro.cartolafc.presentation.ui.fragment.LeaguePosRaffleFinalFragment_;
import br.com.ralratro.cartolafc.presentation.ui.fragment.LeaguePosRaffleQuarterFinalsFragment_;
import br.com.ralratro.cartolafc.presentation.ui.fragment.LeaguePosRaffleSemiFinalFragment_;
import br.com.ralratro.cartolafc.presentation.ui.fragment.PostRaffleLeagueFirstRoundFragment_;
import br.com.ralratro.cartolafc.presentation.ui.views.MorpheusDialog;

import com.brunovieira.morpheus.Morpheus;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_champion_league)
public class ChampionLeagueActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        ChampionLeagueView {

    @Extra("MARKET_STATUS")
    @InstanceState
    MarketStatusVO marketStatusVO;

    /**
     * League slug from the intent extra "LEAGUE_SLUG", also restored after recreation; it is
     * passed unchanged to every reload request.
     */
    @Extra("LEAGUE_SLUG")
    @InstanceState
    String slug;

    /**
     * Injected presenter implementation; it holds the screen logic and calls back into the view
     * methods below once attachView has run.
     */
    @Bean(ChampionLeaguePresenterImpl.class)
    ChampionLeaguePresenter presenter;

    @Bean(FontTypeImpl.class)
    FontType fontTypeImpl;

    /**
     * The two dividers are set INVISIBLE rather than GONE when an arrow hides, so they keep their
     * space in the phase bar while the arrow image itself collapses.
     */
    @ViewById(R.id.view_league_pos_raffle_left_divider)
    View viewDividerLeft;

    @ViewById(R.id.view_league_pos_raffle_right_divider)
    View viewDividerRight;

    @ViewById(R.id.view_league_pos_raffle_left_arrow)
    AppCompatImageView leftArrowImage;

    @ViewById(R.id.view_league_pos_raffle_right_arrow)
    AppCompatImageView rightArrowImage;

    @ViewById(R.id.activity_champion_league_content_data)
    View contentDataLayout;

    /**
     * Pager of phase pages; its adapter is replaced on each insertAllItems, and its current index
     * and page count feed the arrow logic.
     */
    @ViewById(R.id.activity_champion_league_viewpager)
    ViewPager customDynamicViewPager;

    /**
     * Shows the title of the page under the scroll position, updated from onPageScrolled.
     */
    @ViewById(R.id.view_league_pos_raffle_textview_phase)
    AppCompatTextView clashesPhaseTextView;

    @ViewById(R.id.activity_champion_league_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @ViewById(R.id.view_league_raffle_header_textview_description)
    AppCompatTextView headerDescriptionTextView;

    @ViewById(R.id.view_league_raffle_header_textview_date)
    AppCompatTextView headerDateTextView;

    @ViewById(R.id.view_league_raffle_header_imageview_league)
    AppCompatImageView headerLeagueImageView;

    @ViewById(R.id.view_league_raffle_header_imageview_user)
    AppCompatImageView headerUserImageView;

    @ViewById(R.id.view_league_raffle_header_textview_name)
    AppCompatTextView headerNameTextView;

    @ViewById(R.id.view_league_raffle_header_textview_user_name)
    AppCompatTextView headerUserNameTextView;

    @ViewById(R.id.view_champion_league_winner_profile_imageview)
    AppCompatImageView winnerProfileImageView;

    @ViewById(R.id.view_champion_league_winner_shield_imageview)
    AppCompatImageView winnerShieldImageView;

    @ViewById(R.id.view_champion_league_winner_team_name_textview)
    AppCompatTextView winnerTeamNameTextView;

    @ViewById(R.id.view_champion_league_winner_user_name_textview)
    AppCompatTextView winnerUserNameTextView;

    @ViewById(R.id.view_champion_league_winner_description_textview)
    AppCompatTextView winnerDescriptionTextView;

    @ViewById(R.id.activity_champion_league_winner_title_textview)
    AppCompatTextView winnerTitleTextView;

    @ViewById(R.id.activity_champion_league_clashes_title_textview)
    AppCompatTextView clashesTitleTextView;

    @ViewById(R.id.view_champion_league_losers_vice_profile_imageview)
    AppCompatImageView loserViceProfileImageView;

    @ViewById(R.id.view_champion_league_losers_vice_shield_imageview)
    AppCompatImageView loserViceShieldImageView;

    @ViewById(R.id.view_champion_league_losers_vice_team_name_textview)
    AppCompatTextView loserViceTeamNameTextView;

    @ViewById(R.id.view_champion_league_losers_vice_user_name_textview)
    AppCompatTextView loserViceUserNameTextView;

    @ViewById(R.id.view_champion_league_losers_vice_textview)
    AppCompatTextView loserViceTitleTextView;

    @ViewById(R.id.view_champion_league_losers_third_profile_imageview)
    AppCompatImageView loserThirdProfileImageView;

    @ViewById(R.id.view_champion_league_losers_third_shield_imageview)
    AppCompatImageView loserThirdShieldImageView;

    @ViewById(R.id.view_champion_league_losers_third_team_name_textview)
    AppCompatTextView loserThirdTeamNameTextView;

    @ViewById(R.id.view_champion_league_losers_third)
    AppCompatTextView loserThirdTitleTextView;

    @ViewById(R.id.view_champion_league_losers_third_user_name_textview)
    AppCompatTextView loserThirdUserNameTextView;

    @ViewById(R.id.activity_champion_league_progress)
    ContentLoadingProgressBar progressBar;

    @ViewById(R.id.view_toolbar_back)
    Toolbar toolbar;

    @ViewById(R.id.view_toolbar_title)
    AppCompatTextView appCompatTextViewTitle;

    @ViewById(R.id.view_league_pos_raffle_left_arrow_linearlayout)
    LinearLayoutCompat leftArrowLayout;

    @ViewById(R.id.view_league_pos_raffle_right_arrow_linearlayout)
    LinearLayoutCompat rightArrowLayout;

    @ViewById(R.id.view_toolbar_image_view_back)
    AppCompatImageView backImageView;

    /**
     * Null until afterViews runs; the loading and unauthorized dialog methods use it, so they must
     * not be called before views are injected.
     */
    MorpheusDialog morpheusDialog;

    @AfterViews
    public void afterViews() {
        // Created before attachView so that any callback the presenter makes right after attaching
        // can already show dialogs.
        morpheusDialog = new MorpheusDialog(this);
        presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        // Registration comes before the load call and onStop undoes it, so the pair brackets each
        // visible period; data is reloaded on every start, including a return from another screen.
        presenter.register();
        // Reads the market status from the extra each time; a missing extra fails here with a
        // NullPointerException.
        presenter.recoverPostRaffleLeague(slug, marketStatusVO.getMarketStatus());
        super.onStart();
    }

    @Override
    protected void onStop() {
        presenter.unregister();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed, which finishes the activity; the
        // slide-out transition is applied after finishing begins.
        setResult(RESULT_OK);
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_right);
    }

    @Override
    public void changeFontType() {
        // Applies the custom typefaces to the header, podium and phase-bar labels; it needs
        // injected views, so it is only usable after afterViews.
        headerNameTextView.setTypeface(fontTypeImpl.getProximaNovaBlack());
        headerDateTextView.setTypeface(fontTypeImpl.getOpenSansBold());
        headerDescriptionTextView.setTypeface(fontTypeImpl.getOpenSansRegular());
        headerUserNameTextView.setTypeface(fontTypeImpl.getOpenSansBold());
        winnerTitleTextView.setTypeface(fontTypeImpl.getProximaNovaBold());
        winnerTeamNameTextView.setTypeface(fontTypeImpl.getOpenSansBold());
        winnerUserNameTextView.setTypeface(fontTypeImpl.getOpenSansRegular());
        winnerDescriptionTextView.setTypeface(fontTypeImpl.getOpenSansBold());
        loserViceTitleTextView.setTypeface(fontTypeImpl.getOpenSansBold());
        loserThirdTitleTextView.setTypeface(fontTypeImpl.getOpenSansBold());
        loserViceTeamNameTextView.setTypeface(fontTypeImpl.getOpenSansBold());
        loserThirdTeamNameTextView.setTypeface(fontTypeImpl.getOpenSansBold());
        loserViceUserNameTextView.setTypeface(fontTypeImpl.getOpenSansRegular());
        loserThirdUserNameTextView.setTypeface(fontTypeImpl.getOpenSansRegular());
        clashesTitleTextView.setTypeface(fontTypeImpl.getProximaNovaBold());
        clashesPhaseTextView.setTypeface(fontTypeImpl.getProximaNovaBold());
    }

    /**
     * The empty-state, recycler and swipe enable/disable hooks of the view contract have no effect
     * on this screen, which shows content through the pager instead.
     */
    @Override
    public void showEmptyState() {

    }

    @Override
    public void hideEmptyState() {

    }

    @Override
    public void showRecyclerView() {

    }

    @Override
    public void hideRecyclerView() {

    }

    @Override
    public void setupRecyclerView() {

    }

    @Override
    public void setupSwipeRefreshLayout() {
        // A pull gesture then calls onRefresh, which issues the same reload as onStart.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    public void enableSwipeRefreshLayout() {

    }

    public void disableSwipeRefreshLayout() {

    }

    public void showSwipeRefreshLayout() {
        // Shows the refresh spinner programmatically, as when the presenter starts a reload that
        // was not triggered by a pull.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideSwipeRefreshLayout() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showErrorScreen(String message) {
        showErrorDialog(message);
    }

    @Override
    public void insertAllItems(@NonNull final List<SectionBeanVO> sectionBeanVOList) {
        // A fresh adapter replaces any previous one on every load, so old phase pages are dropped
        // rather than merged; it uses the support fragment manager because the pages are support
        // fragments.
        customDynamicViewPager.setAdapter(new DynamicViewPagerAdapter(getSupportFragmentManager(),
                sectionBeanVOList));
    }

    /**
     * Errors show as the error screen (showErrorScreen); the base view's error view and list click are not used here.
     */
    @Override
    public void showErrorView() {

    }

    @Override
    public void hideErrorView() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showContentData() {
        // Content is shown and hidden with GONE, so the hidden layout takes no space while loading
        // or after an error.
        contentDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContentData() {
        contentDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingDialog() {
        // Delegates to the dialog helper created in afterViews.
        morpheusDialog.hideLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        morpheusDialog.showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        // The inline progress bar is separate from the modal loading dialog; the presenter can
        // drive either one.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLeftArrow() {
        // Hiding also makes the arrow container unclickable, so clickLeftArrow cannot fire while
        // the arrow is invisible.
        viewDividerLeft.setVisibility(View.INVISIBLE);
        leftArrowImage.setVisibility(View.GONE);
        leftArrowLayout.setClickable(false);
    }

    @Override
    public void showLeftArrow() {
        // Mirrors hideLeftArrow: divider, image and click handling are restored together.
        viewDividerLeft.setVisibility(View.VISIBLE);
        leftArrowImage.setVisibility(View.VISIBLE);
        leftArrowLayout.setClickable(true);
    }

    @Override
    public void hideRightArrow() {
        // Same treatment as the left side: divider INVISIBLE, image GONE, container not clickable.
        viewDividerRight.setVisibility(View.INVISIBLE);
        rightArrowImage.setVisibility(View.GONE);
        rightArrowLayout.setClickable(false);
    }

    @Override
    public void showRightArrow() {
        // Restores the right divider, image and click handling together.
        viewDividerRight.setVisibility(View.VISIBLE);
        rightArrowImage.setVisibility(View.VISIBLE);
        rightArrowLayout.setClickable(true);
    }

    @Override
    public void setupViewPager() {
        // The activity listens to its own pager; onPageScrolled is what keeps arrows and phase
        // title in step with the visible page.
        customDynamicViewPager.addOnPageChangeListener(this);
        // Gap of 60 pixels between adjacent pages.
        customDynamicViewPager.setPageMargin(60);
        // Keeps up to three pages on each side of the current one alive, so nearby phase fragments
        // are not rebuilt while swiping.
        customDynamicViewPager.setOffscreenPageLimit(3);
    }

    @Override
    @UiThread(delay = 50)
    public void setCurrentItem(int position) {
        // The annotation posts this to the UI thread 50 ms after the call, unlike setCurrentPage,
        // which switches immediately on the calling thread.
        customDynamicViewPager.setCurrentItem(position);
    }

    /**
     * Maps phase lists to pager sections by position in the map's iteration order, so the caller
     * must supply a map that iterates from earliest to latest phase.
     */
    @Override
    public List<SectionBeanVO> buildFragment(final Map<Integer, List<KnockoutKeyVO>> stringListHashMap) {
        final List<SectionBeanVO> sectionBeanVOList;
        sectionBeanVOList = new ArrayList<>();

        // Values come out as Object because of toArray, which is why the add methods accept Object
        // and cast.
        Object[] knockoutKeysList = stringListHashMap.values().toArray();

        // The map size chooses the phases: for example, 3 entries give quarter-finals, semi-final
        // and final in that order, and 5 entries add first round and eighth-finals in front. Any
        // other size, such as 0, 1 or 6, matches no case and yields an empty list.
        switch (stringListHashMap.size()) {
            case 2:
                addSemiFinalFragment(sectionBeanVOList, knockoutKeysList[0]);
                addFinalFragment(sectionBeanVOList, knockoutKeysList[1]);
                break;
            case 3:
                addQuarterFinalsFragment(sectionBeanVOList, knockoutKeysList[0]);
                addSemiFinalFragment(sectionBeanVOList, knockoutKeysList[1]);
                addFinalFragment(sectionBeanVOList, knockoutKeysList[2]);
                break;
            case 4:
                addEighthFinalsFragment(sectionBeanVOList, knockoutKeysList[0]);
                addQuarterFinalsFragment(sectionBeanVOList, knockoutKeysList[1]);
                addSemiFinalFragment(sectionBeanVOList, knockoutKeysList[2]);
                addFinalFragment(sectionBeanVOList, knockoutKeysList[3]);
                break;
            case 5:
                addFirstRoundFragment(sectionBeanVOList, knockoutKeysList[0]);
                addEighthFinalsFragment(sectionBeanVOList, knockoutKeysList[1]);
                addQuarterFinalsFragment(sectionBeanVOList, knockoutKeysList[2]);
                addSemiFinalFragment(sectionBeanVOList, knockoutKeysList[3]);
                addFinalFragment(sectionBeanVOList, knockoutKeysList[4]);
                break;
        }

        return sectionBeanVOList;
    }

    @Override
    public void showUserImage(String urlImageLeague) {
        // The placeholder's intrinsic size also sets the target size for the downloaded image, so
        // the loaded picture matches the placeholder's dimensions.
        Drawable drawablePlaceHolderPlayer = ContextCompat.getDrawable(this, R.drawable.ic_placeholder_player_noborder);

        // Loads the given URL into the header user image, cropped to a circle, showing the
        // placeholder until the download completes.
        Picasso.with(this)
                .load(urlImageLeague)
                .transform(new CircleTransform())
                .resize(drawablePlaceHolderPlayer.getIntrinsicWidth(), drawablePlaceHolderPlayer.getIntrinsicHeight())
                .placeholder(drawablePlaceHolderPlayer)
                .into(headerUserImageView);
    }

    @Override
    public void showLeagueImage(String urlImageUser) {
        // Uses the large cup placeholder and, unlike the user image, applies no circle crop.
        Drawable drawablePlaceHolderLeague = ContextCompat.getDrawable(this, R.drawable.placeholder_cup_big);

        Picasso.with(this)
                .load(urlImageUser)
                .resize(drawablePlaceHolderLeague.getIntrinsicWidth(), drawablePlaceHolderLeague.getIntrinsicHeight())
                .placeholder(drawablePlaceHolderLeague)
                .into(headerLeagueImageView);
    }

    @Override
    public void showLeagueName(String nameLeague) {
        headerNameTextView.setText(nameLeague);
    }

    @Override
    public void showLeagueDate(String leagueDate) {
        headerDateTextView.setText(leagueDate);
    }

    @Override
    public void showLeagueDescription(String leagueDescription) {
        // The description is inserted as an argument into a formatted string resource rather than
        // shown raw.
        headerDescriptionTextView.setText(getString(
                R.string.view_league_raffle_description,
                leagueDescription)
        );
    }

    @Override
    public void showLeagueLeagueUserName(String leagueUserName) {
        headerUserNameTextView.setText(leagueUserName);
    }

    @Override
    public void showChampionShieldImage(String urlChampionUser) {
        // Champion shield and profile images both use the small team placeholder for size and
        // interim image, and both are circle-cropped.
        Drawable drawablePlaceHolderTeam = ContextCompat.getDrawable(this, R.drawable.ic_placeholder_team_small);
        Picasso.with(this)
                .load(urlChampionUser)
                .transform(new CircleTransform())
                .resize(drawablePlaceHolderTeam.getIntrinsicWidth(), drawablePlaceHolderTeam.getIntrinsicHeight())
                .placeholder(drawablePlaceHolderTeam)
                .into(winnerShieldImageView);
    }

    @Override
    public void showChampionProfileImage(String urlChampionUser) {
        Drawable drawablePlaceHolderTeam = ContextCompat.getDrawable(this, R.drawable.ic_placeholder_team_small);
        Picasso.with(this)
                .load(urlChampionUser)
                .transform(new CircleTransform())
                .resize(drawablePlaceHolderTeam.getIntrinsicWidth(), drawablePlaceHolderTeam.getIntrinsicHeight())
                .placeholder(drawablePlaceHolderTeam)
                .into(winnerProfileImageView);
    }

    @Override
    public void showChampionTeamName(String championTeamName) {
        winnerTeamNameTextView.setText(championTeamName);
    }

    @Override
    public void showChampionUserName(String championUserName) {
        winnerUserNameTextView.setText(championUserName);
    }

    @Override
    public void showViceChampionShieldImage(String urlViceChampionUser) {
        // Vice-champion shield uses the team placeholder, while the vice-champion profile below
        // uses the player placeholder.
        Drawable drawablePlaceHolderTeam = ContextCompat.getDrawable(this, R.drawable.ic_placeholder_team_small);
        Picasso.with(this)
                .load(urlViceChampionUser)
                .transform(new CircleTransform())
                .resize(drawablePlaceHolderTeam.getIntrinsicWidth(), drawablePlaceHolderTeam.getIntrinsicHeight())
                .placeholder(drawablePlaceHolderTeam)
                .into(loserViceShieldImageView);
    }

    @Override
    public void showViceChampionProfileImage(String urlViceChampionUser) {
        Drawable drawablePlaceHolderPlayer = ContextCompat.getDrawable(this, R.drawable.ic_placeholder_player_noborder);
        Picasso.with(this)
                .load(urlViceChampionUser)
                .transform(new CircleTransform())
                .resize(drawablePlaceHolderPlayer.getIntrinsicWidth(), drawablePlaceHolderPlayer.getIntrinsicHeight())
                .placeholder(drawablePlaceHolderPlayer)
                .into(loserViceProfileImageView);
    }

    @Override
    public void showViceChampionTeamName(String viceChampionTeamName) {
        loserViceTeamNameTextView.setText(viceChampionTeamName);
    }

    @Override
    public void showViceChampionUserName(String viceChampionUserName) {
        loserViceUserNameTextView.setText(viceChampionUserName);
    }

    @Override
    public void showThirdChampionShieldImage(String urlThirdChampionUser) {
        Drawable drawablePlaceHolderTeam = ContextCompat.getDrawable(this, R.drawable.ic_placeholder_team_small);
        // Size comes from the team placeholder drawable, and the interim image is set by the same
        // resource id.
        Picasso.with(this)
                .load(urlThirdChampionUser)
                .transform(new CircleTransform())
                .resize(drawablePlaceHolderTeam.getIntrinsicWidth(), drawablePlaceHolderTeam.getIntrinsicHeight())
                .placeholder(R.drawable.ic_placeholder_team_small)
                .into(loserThirdShieldImageView);
    }

    @Override
    public void showThirdChampionProfileImage(String urlThirdChampionUser) {
        // Third-place profile follows the same pattern as the vice-champion profile: player
        // placeholder, circle crop, placeholder-sized target.
        Drawable drawablePlaceHolderPlayer = ContextCompat.getDrawable(this, R.drawable.ic_placeholder_player_noborder);
        Picasso.with(this)
                .load(urlThirdChampionUser)
                .transform(new CircleTransform())
                .resize(drawablePlaceHolderPlayer.getIntrinsicWidth(), drawablePlaceHolderPlayer.getIntrinsicHeight())
                .placeholder(drawablePlaceHolderPlayer)
                .into(loserThirdProfileImageView);
    }

    @Override
    public void showThirdChampionTeamName(String thirdChampionTeamName) {
        loserThirdTeamNameTextView.setText(thirdChampionTeamName);
    }

    @Override
    public void showThirdChampionUserName(String thirdChampionUserName) {
        loserThirdUserNameTextView.setText(thirdChampionUserName);
    }

    @Override
    public void setTitle() {
        // Toolbar title is fixed from a string resource.
        appCompatTextViewTitle.setText(R.string.activity_league_title);
    }

    @Override
    public void setButtonBackVisibility() {
        backImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCurrentPage(int indexPage) {
        // Switches immediately, unlike the delayed setCurrentItem.
        customDynamicViewPager.setCurrentItem(indexPage);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called repeatedly during a swipe with the left-most visible page; the last index is
        // count minus one, so with four phases the presenter receives values in 0..3 against a
        // last index of 3.
        presenter.checkArrowVisibility(position, customDynamicViewPager.getAdapter().getCount() - 1);
        // The phase label comes from the adapter's page title for that position.
        clashesPhaseTextView.setText(customDynamicViewPager.getAdapter().getPageTitle(position));
    }

    @Override
    public void showUnauthorizedException(String message) {
        // This activity is passed as the dialog's listener, so a tap on that dialog lands in
        // onClickDialog.
        morpheusDialog.showUnauthorizedDialog(message, this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showRequiredUpgradeScreen(String message) {
        // Opens the update-required screen, sliding in from the top.
        UpdateRequiredActivity_.intent(this).start()
                .withAnimation(R.anim.anim_screen_slide_in_top, R.anim.anim_screen_slide_out_bottom);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onErrorRetry() {
        // Retrying after an error repeats the same reload as onStart.
        presenter.recoverPostRaffleLeague(slug, marketStatusVO.getMarketStatus());
    }

    @Override
    public void onErrorClosed() {
        // Closing the error dialog also triggers a reload, the same as retrying.
        presenter.recoverPostRaffleLeague(slug, marketStatusVO.getMarketStatus());
    }

    @Override
    int layoutResId() {
        // The generated subclass sets the layout in onCreate.
        return 0;
    }

    protected void handleErrorAndShouldContinueToDefault(BaseErrorEvent errorEvent) {
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reload; the presenter is expected to clear the spinner through
        // hideSwipeRefreshLayout.
        presenter.recoverPostRaffleLeague(slug, marketStatusVO.getMarketStatus());
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onClickDialog(@NonNull Morpheus dialog, @NonNull View view) {
        // Any tap on the dialog dismisses it, then finishes the screen with result code 7143
        // instead of RESULT_OK, so the caller can tell this exit apart from a normal back press.
        dialog.dismiss();
        setResult(7143);
        finish();
    }

    @Click(value = R.id.view_toolbar_back)
    void clickButtonBack() {
        // Routed through onBackPressed so a toolbar back tap sets the same result and plays the
        // same transition as the system back key.
        onBackPressed();
    }

    @Click(value = R.id.view_league_pos_raffle_left_arrow_linearlayout)
    public void clickLeftArrow() {
        // The presenter receives the current page and the last valid index and decides which page
        // to move to; this needs an adapter to be set already.
        presenter.previousPage(customDynamicViewPager.getCurrentItem(),
                customDynamicViewPager.getAdapter().getCount() - 1);
    }

    @Click(value = R.id.view_league_pos_raffle_right_arrow_linearlayout)
    public void clickRightArrow() {
        // Same inputs as the left arrow; the presenter chooses the following page.
        presenter.nextPage(customDynamicViewPager.getCurrentItem(),
                customDynamicViewPager.getAdapter().getCount() - 1);
    }

    /**
     * Builds the first-round section: the title comes from a string resource and the phase
     * fixtures are passed to the fragment under argument "P"; the raw cast throws
     * ClassCastException if the map value is not an ArrayList.
     */
    private void addFirstRoundFragment(final List<SectionBeanVO> sectionBeanVOList, Object fixtureList) {
        sectionBeanVOList.add(
                createSection(
                        getString(R.string.league_type_first_round),
                        PostRaffleLeagueFirstRoundFragment_
                                .builder()
                                .arg("P", (ArrayList) fixtureList)
                                .build()

                )
        );
    }

    /**
     * Eighth-finals section, with its fixtures passed under argument "O"; it needs the same
     * ArrayList value as the other phase builders.
     */
    private void addEighthFinalsFragment(final List<SectionBeanVO> sectionBeanVOList, Object fixtureList) {
        sectionBeanVOList.add(
                createSection(
                        getString(R.string.league_type_eighth_finals),
                        LeaguePosRaffleEighthFinalsFragment_
                                .builder()
                                .arg("O", (ArrayList) fixtureList)
                                .build()
                )
        );
    }

    /**
     * Quarter-finals section, with its fixtures passed under argument "Q".
     */
    private void addQuarterFinalsFragment(final List<SectionBeanVO> sectionBeanVOList, Object fixtureList) {
        sectionBeanVOList.add(
                createSection(
                        getString(R.string.league_type_quarter_finals),
                        LeaguePosRaffleQuarterFinalsFragment_
                                .builder()
                                .arg("Q", (ArrayList) fixtureList)
                                .build()
                )
        );
    }

    /**
     * Semi-final section, with its fixtures passed under argument "S".
     */
    private void addSemiFinalFragment(final List<SectionBeanVO> sectionBeanVOList, Object fixtureList) {
        sectionBeanVOList.add(
                createSection(
                        getString(R.string.league_type_semi_final),
                        LeaguePosRaffleSemiFinalFragment_
                                .builder()
                                .arg("S", (ArrayList) fixtureList)
                                .build()
                )
        );
    }

    /**
     * Final section, always the last page for every map size buildFragment handles; its fixtures
     * are passed under argument "F".
     */
    private void addFinalFragment(final List<SectionBeanVO> sectionBeanVOList, Object fixtureList) {
        sectionBeanVOList.add(
                createSection(
                        getString(R.string.league_type_final),
                        LeaguePosRaffleFinalFragment_
                                .builder()
                                .arg("F", (ArrayList) fixtureList)
                                .build()
                )
        );
    }

    /**
     * Pairs a page title with its fragment; the adapter built in insertAllItems takes a list of
     * these pairs.
     */
    private SectionBeanVO createSection(String title, Fragment fragment) {
        return new SectionBeanVO(title, fragment);
    }
}
