/*
 * Shows a knockout league after its draw: a header with the league's name, date, description,
 * owner and images, plus a pager holding one page per knockout phase. The presenter is attached
 * once the views are bound, registered and asked for market status in onStart, and unregistered in
 * onStop; pull-to-refresh, error retry and error close all repeat that same request. buildFragment
 * turns a map of per-phase match lists into titled pages, and setupViewPager installs them. Arrow
 * clicks ask the presenter for the next or previous page, while onPageSelected updates the phase
 * title and asks the presenter which arrows to show. The league slug arrives as the LEAGUE_SLUG
 * extra, is kept in the instance state and is exposed through getSlug.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.CircleTransform;
import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO;
import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;
import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.PostRaffleLeagueLeaguePresenterImpl;
import br.com.ralratro.cartolafc.presentation.presenter.PostRaffleLeaguePresenter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.DynamicViewPagerAdapter;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontType;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl;
import br.com.ralratro.cartolafc.presentation.ui.fragment.LeaguePosRaffleEighthFinalsFragment_;
import br.com.ralratro.cartolafc.presentation.ui.fragment.LeaguePosRaffleFinalFragment_;
import br.com.ralratro.cartolafc.presentation.ui.fragment.LeaguePosRaffleQuarterFinalsFragment_;
import br.com.ralratro.cartolafc.presentation.ui.fragment.LeaguePosRaffleSemiFinalFragment_;
import br.com.ralratro.cartolafc.presentation.ui.fragment.PostRaffleLeagueFirstRoundFragment_;
import br.com.ralratro.cartolafc.common.custom.CustomDynamicViewPager;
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

@EActivity(R.layout.activity_post_raffle_league)
public class PostRaffleLeagueActivity extends BaseActivity implements PostRaffleLeagueView {

    @ViewById(R.id.activity_post_raffle_league_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @ViewById(R.id.view_toolbar_back)
    Toolbar toolbar;
    @ViewById(R.id.activity_league_post_raffle_league_content_data)
    LinearLayoutCompat linearLayoutCompatLeague;
    @ViewById(R.id.view_toolbar_title)
    AppCompatTextView appCompatTextViewTitle;
    @ViewById(R.id.view_toolbar_image_view_back)
    AppCompatImageView imageViewBack;
    @ViewById(R.id.view_league_raffle_header_textview_name)
    AppCompatTextView appCompatTextViewLeagueName;
    @ViewById(R.id.view_league_raffle_header_textview_date)
    AppCompatTextView appCompatTextViewLeagueDate;
    @ViewById(R.id.view_league_raffle_header_textview_description)
    AppCompatTextView appCompatTextViewLeagueDescription;
    @ViewById(R.id.view_league_raffle_header_textview_user_name)
    AppCompatTextView appCompatTextViewLeagueUserName;
    @ViewById(R.id.view_league_pos_raffle_textview_phase)
    AppCompatTextView appCompatTextViewLeaguePhase;
    @ViewById(R.id.activity_post_raffle_league_matches_text)
    AppCompatTextView appCompatTextViewMatches;
    @ViewById(R.id.view_league_raffle_header_imageview_league)
    AppCompatImageView appCompatImageViewLeague;
    @ViewById(R.id.view_league_raffle_header_imageview_user)
    AppCompatImageView appCompatImageViewLeagueUserName;
    @ViewById(R.id.activity_post_raffle_league_pager)
    CustomDynamicViewPager customDynamicViewPager;
    @ViewById(R.id.view_league_pos_raffle_left_divider)
    View viewDividerLeft;
    @ViewById(R.id.view_league_pos_raffle_left_arrow_linearlayout)
    LinearLayoutCompat leftArrowLayout;
    @ViewById(R.id.view_league_pos_raffle_right_divider)
    View viewDividerRight;
    @ViewById(R.id.view_league_pos_raffle_right_arrow_linearlayout)
    LinearLayoutCompat rightArrowLayout;
    @ViewById(R.id.view_league_pos_raffle_left_arrow)
    AppCompatImageView leftArrowImage;
    @ViewById(R.id.view_league_pos_raffle_right_arrow)
    AppCompatImageView rightArrowImage;
    @ViewById(R.id.activity_post_raffle_league_progress)
    ContentLoadingProgressBar progressBar;

    @Bean(FontTypeImpl.class)
    FontType fontTypeImpl;
    @Bean(PostRaffleLeagueLeaguePresenterImpl.class)
    PostRaffleLeaguePresenter presenter;

    /**
     * Injected from the intent and also restored from the saved instance state, so getSlug keeps
     * working after the activity is recreated.
     */
    @Extra("LEAGUE_SLUG")
    @InstanceState
    String slug;

    /**
     * Created in afterViews and used only by showUnauthorizedException; it is null before the
     * views are bound.
     */
    MorpheusDialog morpheusDialog;

    /**
     * Views are bound during creation, so the presenter is attached here before onStart registers
     * it and starts loading.
     */
    @AfterViews
    void afterViews() {
        morpheusDialog = new MorpheusDialog(this);
        presenter.attachView(this);
    }

    /**
     * Registering and reloading on every start, matched by unregister in onStop, refreshes the
     * data each time the screen becomes visible again.
     */
    @Override
    protected void onStart() {
        super.onStart();

        presenter.register();
        presenter.getMarketStatus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unregister();
    }

    @Override
    public void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void hideRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setButtonBackVisibility() {
        imageViewBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle() {
        appCompatTextViewTitle.setText(R.string.activity_league_title);
    }

    @Click(R.id.view_toolbar_image_view_back)
    void clickButtonBack() {
        onBackPressed();
    }

    @Override
    public void hideProgress() {
        progressBar.hide();
    }

    @Override
    public void showContentLeague() {
        linearLayoutCompatLeague.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContentLeague() {
        linearLayoutCompatLeague.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressBar.show();
    }

    /**
     * The page margin is in pixels. An offscreen limit of 3 keeps up to three pages on each side
     * alive, so with five phases and page 2 selected, every phase fragment stays in memory.
     */
    @Override
    public void setupViewPager(List<SectionBeanVO> listFragment) {
        customDynamicViewPager.setAdapter(new DynamicViewPagerAdapter(getSupportFragmentManager(), listFragment));
        customDynamicViewPager.addOnPageChangeListener(this);
        customDynamicViewPager.setPageMargin(60);
        customDynamicViewPager.setOffscreenPageLimit(3);
    }

    /**
     * Pages are filled by position from the map's values, so the map's iteration order must
     * already follow phase order. The map size picks the first phase: 5 starts at the first round,
     * 4 at the eighth finals, 3 at the quarter finals and 2 at the semi-final. For example, 3
     * entries give quarter (values[0]), semi (values[1]) and final (values[2]). A map with one
     * entry, or with more than five, yields no pages.
     */
    @Override
    public List<SectionBeanVO> buildFragment(Map<Integer, List<KnockoutKeyVO>> listMap) {
        ArrayList<SectionBeanVO> sections = new ArrayList<>();
        Object[] values = listMap.values().toArray();

        switch (listMap.size()) {
            case 5:
                addFirstRoundFragment(sections, values[0]);
                addEighthFinalsFragment(sections, values[1]);
                addQuarterFinalsFragment(sections, values[2]);
                addSemiFinalFragment(sections, values[3]);
                addFinalFragment(sections, values[4]);
                break;
            case 4:
                addEighthFinalsFragment(sections, values[0]);
                addQuarterFinalsFragment(sections, values[1]);
                addSemiFinalFragment(sections, values[2]);
                addFinalFragment(sections, values[3]);
                break;
            case 3:
                addQuarterFinalsFragment(sections, values[0]);
                addSemiFinalFragment(sections, values[1]);
                addFinalFragment(sections, values[2]);
                break;
            case 2:
                addSemiFinalFragment(sections, values[0]);
                addFinalFragment(sections, values[1]);
                break;
            default:
                break;
        }
        return sections;
    }

    /**
     * overridePendingTransition is called after super has finished the activity so the slide-out
     * animation replaces the default exit animation.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    public void showErrorScreen(String message) {
        showErrorDialog(message);
    }

    /**
     * Runs on the main thread after a 50 ms delay. Calling onPageSelected directly moves the pager
     * and refreshes the title and arrows; the setCurrentItem inside may re-enter onPageSelected
     * through the listener, but there the item is already current, so it does not recurse further.
     */
    @Override
    @UiThread(delay = 50)
    public void changeCurrentPage(int currentPage) {
        onPageSelected(currentPage);
    }

    /**
     * The divider is made INVISIBLE so it keeps its space, while the arrow image is GONE; turning
     * off clickability stops taps from reaching clickLeftArrow.
     */
    @Override
    public void hideLeftArrow() {
        viewDividerLeft.setVisibility(View.INVISIBLE);
        leftArrowImage.setVisibility(View.GONE);
        leftArrowLayout.setClickable(false);
    }

    @Override
    public void showLeftArrow() {
        viewDividerLeft.setVisibility(View.VISIBLE);
        leftArrowImage.setVisibility(View.VISIBLE);
        leftArrowLayout.setClickable(true);
    }

    @Override
    public void hideRightArrow() {
        viewDividerRight.setVisibility(View.INVISIBLE);
        rightArrowImage.setVisibility(View.GONE);
        rightArrowLayout.setClickable(false);
    }

    @Override
    public void showRightArrow() {
        viewDividerRight.setVisibility(View.VISIBLE);
        rightArrowImage.setVisibility(View.VISIBLE);
        rightArrowLayout.setClickable(true);
    }

    @Override
    public void showUnauthorizedException(String message) {
        morpheusDialog.showUnauthorizedDialog(message, this);
    }

    /**
     * Passes the current index and the last valid index to the presenter, for example
     * previousPage(2, 3) on the third of four pages. Does nothing when there is no adapter or no
     * page yet.
     */
    @Click(R.id.view_league_pos_raffle_left_arrow_linearlayout)
    public void clickLeftArrow() {
        PagerAdapter pagerAdapter = customDynamicViewPager.getAdapter();
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            presenter.previousPage(customDynamicViewPager.getCurrentItem(), pagerAdapter.getCount() - 1);
        }
    }

    @Click(R.id.view_league_pos_raffle_right_arrow_linearlayout)
    public void clickRightArrow() {
        PagerAdapter pagerAdapter = customDynamicViewPager.getAdapter();
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            presenter.nextPage(customDynamicViewPager.getCurrentItem(), pagerAdapter.getCount() - 1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // not implemented
    }

    /**
     * The title and the arrow check are updated only when the adapter gives a non-null title for
     * the position; the last index passed to the presenter is the page count minus one.
     */
    @Override
    public void onPageSelected(int position) {
        customDynamicViewPager.setCurrentItem(position);
        if (customDynamicViewPager.getAdapter() != null && customDynamicViewPager.getAdapter().getPageTitle(position) != null) {
            presenter.checkArrowVisibility(position, customDynamicViewPager.getAdapter().getCount() - 1);
            appCompatTextViewLeaguePhase.setText(customDynamicViewPager.getAdapter().getPageTitle(position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //not implemented
    }

    @Override
    public void changeFontType() {
        appCompatTextViewLeagueUserName.setTypeface(fontTypeImpl.getOpenSansBold());
        appCompatTextViewLeagueDescription.setTypeface(fontTypeImpl.getOpenSansRegular());
        appCompatTextViewLeaguePhase.setTypeface(fontTypeImpl.getProximaNovaBold());
        appCompatTextViewLeagueDate.setTypeface(fontTypeImpl.getOpenSansBold());
        appCompatTextViewLeagueName.setTypeface(fontTypeImpl.getProximaNovaBlack());
        appCompatTextViewMatches.setTypeface(fontTypeImpl.getProximaNovaBold());
    }

    @Override
    public void showLeagueName(String nameLeague) {
        appCompatTextViewLeagueName.setText(nameLeague);
    }

    @Override
    public void showLeagueDate(String leagueDate) {
        appCompatTextViewLeagueDate.setText(leagueDate);
    }

    @Override
    public void showLeagueDescription(String leagueDescription) {
        // The description is inserted into a formatted string resource instead of being shown raw.
        appCompatTextViewLeagueDescription.setText(getString(R.string.view_league_raffle_description, leagueDescription));
    }

    @Override
    public void showLeagueLeagueUserName(String userName) {
        appCompatTextViewLeagueUserName.setText(userName);
    }

    /**
     * The placeholder's intrinsic size is also used as the resize target, so the loaded photo
     * takes the placeholder's dimensions before being cropped to a circle.
     */
    @Override
    public void showImageUser(String link) {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_placeholder_player_noborder);
        Picasso.with(this)
                .load(link)
                .transform(new CircleTransform())
                .resize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                .placeholder(drawable)
                .into(appCompatImageViewLeagueUserName);
    }

    @Override
    public void showImageLeague(String link) {
        // Same sizing as showImageUser, using the cup placeholder and no circle transform.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.placeholder_cup_big);
        Picasso.with(this)
                .load(link)
                .resize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                .placeholder(drawable)
                .into(appCompatImageViewLeague);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showRequiredUpgradeScreen(String message) {
        UpdateRequiredActivity_.intent(this)
                .start()
                .withAnimation(R.anim.anim_screen_slide_in_top, R.anim.anim_screen_slide_out_bottom);
    }

    /**
     * Dismisses the dialog, then closes the screen with a custom result code that differs from the
     * RESULT_OK set on back navigation.
     */
    @Override
    public void onClickDialog(@NonNull Morpheus morpheus, @NonNull View v) {
        morpheus.dismiss();
        setResult(7143);
        finish();
    }

    @Override
    public String getSlug() {
        return slug;
    }

    @Override
    public void onErrorRetry() {
        presenter.getMarketStatus();
    }

    @Override
    public void onErrorClosed() {
        presenter.getMarketStatus();
    }

    @Override
    int layoutResId() {
        // The generated subclass sets the layout in onCreate.
        return 0;
    }

    protected void handleErrorAndShouldContinueToDefault(BaseErrorEvent errorEvent) {
        // not implemented
    }

    @Override
    public void onRefresh() {
        presenter.getMarketStatus();
    }

    /**
     * Each adder casts the map value to a raw ArrayList, passes it to its phase fragment under
     * that builder's own argument key, and appends the page under a localized phase title.
     */
    private void addFirstRoundFragment(List<SectionBeanVO> list, Object value) {
        list.add(createSection(getString(R.string.league_type_first_round), PostRaffleLeagueFirstRoundFragment_.builder().arg("P", (ArrayList) value).build()));
    }

    private void addEighthFinalsFragment(List<SectionBeanVO> list, Object value) {
        list.add(createSection(getString(R.string.league_type_eighth_finals), LeaguePosRaffleEighthFinalsFragment_.builder().arg("O", (ArrayList) value).build()));
    }

    private void addQuarterFinalsFragment(List<SectionBeanVO> list, Object value) {
        list.add(createSection(getString(R.string.league_type_quarter_finals), LeaguePosRaffleQuarterFinalsFragment_.builder().arg("Q", (ArrayList) value).build()));
    }

    private void addSemiFinalFragment(List<SectionBeanVO> list, Object value) {
        list.add(createSection(getString(R.string.league_type_semi_final), LeaguePosRaffleSemiFinalFragment_.builder().arg("S", (ArrayList) value).build()));
    }

    private void addFinalFragment(List<SectionBeanVO> list, Object value) {
        list.add(createSection(getString(R.string.league_type_final), LeaguePosRaffleFinalFragment_.builder().arg("F", (ArrayList) value).build()));
    }


    /**
     * Pairs a page title with its fragment; the list of these pairs is what setupViewPager gives
     * to the pager adapter.
     */
    private SectionBeanVO createSection(String title, Fragment fragment) {
        return new SectionBeanVO(title, fragment);
    }
}
