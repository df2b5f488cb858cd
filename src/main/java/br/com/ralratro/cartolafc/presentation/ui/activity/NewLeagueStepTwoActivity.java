/*
 * Runs the second step of creating or editing a league: the user picks a cup colour with three
 * image buttons and a cup design by paging through a ViewPager, then creates or saves. The
 * activity is a passive view. Once views are bound, it attaches itself to the presenter and
 * registers it, and the presenter then chooses through the view callbacks which buttons, title and
 * pages to show for the edit flag. Clicks and page changes write into the shared CreateLeagueVO
 * extra and are forwarded to the presenter. The presenter in turn calls back to rebuild the pager
 * with the page list for the chosen colour. Outcomes go back to the calling screen through
 * setResult before finish.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.MessageUtil;
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;
import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;
import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.NewLeagueStepTwoPresenter;
import br.com.ralratro.cartolafc.presentation.presenter.NewLeagueStepTwoPresenterImpl;
import br.com.ralratro.cartolafc.presentation.ui.adapter.StaticViewPagerAdapter;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontType;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl;
import br.com.ralratro.cartolafc.presentation.ui.fragment.NewLeagueStepTwoFragment_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomAnimations;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomAnimationsImpl;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomButton;
import br.com.ralratro.cartolafc.presentation.ui.views.MorpheusDialog;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_new_league_step_two)
public class NewLeagueStepTwoActivity extends BaseActivity implements NewLeagueStepTwoView {

    @Bean(CustomAnimationsImpl.class)
    CustomAnimations customAnimations;
    @Bean(NewLeagueStepTwoPresenterImpl.class)
    NewLeagueStepTwoPresenter newLeagueStepTwoPresenter;
    @Bean(FontTypeImpl.class)
    FontType fontTypeImpl;

    @ViewById(R.id.activity_new_league_step_two_viewpager)
    ViewPager viewPager;

    @ViewById(R.id.activity_new_league_step_two_indicator)
    CirclePageIndicator pageIndicator;

    @ViewById(R.id.activity_new_league_step_two_button_create)
    CustomButton appCompatButtonCreate;

    @ViewById(R.id.activity_new_league_step_two_button_gold)
    AppCompatImageView buttonGoldCup;

    @ViewById(R.id.activity_new_league_step_two_button_silver)
    AppCompatImageView buttonSilverCup;

    @ViewById(R.id.activity_new_league_step_two_button_bronze)
    AppCompatImageView buttonBronzeCup;

    @ViewById(R.id.activity_new_league_step_two_button_gold_selected)
    AppCompatImageView buttonGoldCupSelected;

    @ViewById(R.id.activity_new_league_step_two_button_silver_selected)
    AppCompatImageView buttonSilverCupSelected;

    @ViewById(R.id.activity_new_league_step_two_button_bronze_selected)
    AppCompatImageView buttonBronzeCupSelected;

    @ViewById(R.id.activity_new_league_step_two_imageview_status)
    AppCompatImageView appCompatImageViewSteps;

    @ViewById(R.id.activity_new_league_step_two_textview_cup_type)
    AppCompatTextView appCompatTextViewCupTitle;

    @ViewById(R.id.activity_new_league_step_two_textview_decoration_color)
    AppCompatTextView appCompatTextViewCupColorTitle;

    @ViewById(R.id.activity_new_league_step_two_button_save)
    CustomButton appCompatButtonSave;

    @ViewById(R.id.view_toolbar_title)
    AppCompatTextView appCompatTextViewTitleToolbar;

    /**
     * League data handed over by the previous step; colour and cup type choices mutate this same
     * instance before it is passed to the presenter.
     */
    @Extra("NEW_LEAGUE_STEP_TWO_INFO_OBJECT")
    CreateLeagueVO createLeagueVO;

    /**
     * Selects create or edit behaviour, and is kept in saved instance state so a recreated
     * activity stays in the same mode.
     */
    @Extra("SETTINGS_EDIT_MODE")
    @InstanceState
    boolean editMode;

    @ViewById(R.id.view_toolbar_image_view_back)
    ImageView imageViewBackToolbar;

    /**
     * Only assigned in afterViews, so the dialog methods below rely on views having been bound
     * first.
     */
    MorpheusDialog morpheusDialog;

    @AfterViews
    void afterViews() {
        morpheusDialog = new MorpheusDialog(this);

        // Registration here is paired with unregister in onDestroy, and both happen before the
        // presenter is asked to apply the edit mode to the league data.
        newLeagueStepTwoPresenter.attachView(this, editMode);
        newLeagueStepTwoPresenter.register();
        newLeagueStepTwoPresenter.shouldEnableEditMode(editMode, createLeagueVO);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        newLeagueStepTwoPresenter.unregister();
    }

    @Override
    public void showCreateButton() {
        appCompatButtonCreate.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSaveButton() {
        appCompatButtonSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupButtonColors() {
        // The activity itself is the listener, so all three cup buttons arrive in onClick and are
        // told apart there by view id.
        buttonGoldCup.setOnClickListener(this);
        buttonSilverCup.setOnClickListener(this);
        buttonBronzeCup.setOnClickListener(this);
    }

    @Override
    public void setupViewPager(List<SectionBeanVO> listFragment, int currentItem) {
        // Screen width in pixels, used for the page margin; a 1080 px wide screen gives a margin
        // of -540, so neighbouring cups overlap and peek in at the sides.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        // The pager is rebuilt on each colour change, and clearing first keeps this activity from
        // being added as a page listener more than once.
        viewPager.clearOnPageChangeListeners();
        viewPager.setAdapter(new StaticViewPagerAdapter(getSupportFragmentManager(), listFragment));
        // Seven matches the seven pages that each create*List method builds, so every cup fragment
        // stays alive while swiping.
        viewPager.setOffscreenPageLimit(7);
        viewPager.setPageMargin(((-width / 2)));
        viewPager.addOnPageChangeListener(this);
        // Restores the position given by the caller, which lets a colour change keep the same cup
        // design on screen.
        viewPager.setCurrentItem(currentItem);

        pageIndicator.setViewPager(viewPager);
        pageIndicator.setSnap(true);
    }

    @Override
    public void setupViewPager(List<SectionBeanVO> listFragment) {
        setupViewPager(listFragment, 0);
    }

    @Override
    public void setTitleToolbar(boolean editMode) {
        appCompatTextViewTitleToolbar.setText(editMode ? getString(R.string.activity_new_league_step_two_edit_title) : getString(R.string.activity_new_league_step_two_title));
    }

    @Override
    public void changeTypeFace() {
        appCompatTextViewCupTitle.setTypeface(fontTypeImpl.getOpenSansBold());
        appCompatTextViewCupColorTitle.setTypeface(fontTypeImpl.getOpenSansBold());
        appCompatButtonSave.setTypeface(fontTypeImpl.getProximaNovaBold());
        appCompatButtonCreate.setTypeface(fontTypeImpl.getProximaNovaBold());
    }

    @Override
    public void setButtonBackVisibility() {
        imageViewBackToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        MessageUtil.showMessage(this, message);
    }

    @Override
    public void hideDialog() {
        morpheusDialog.closeDialog();
    }

    @Click(R.id.view_toolbar_image_view_back)
    void clickButtonBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    public void setColorTags() {
        // These tags are read back in onClick through getTag().toString() and passed to the
        // presenter as the colour, so they must be set before any cup button is clicked.
        buttonGoldCup.setTag("FFFFF0");
        buttonSilverCup.setTag("FFFFF1");
        buttonBronzeCup.setTag("FFFFF2");
    }

    @Override
    public void setupGoldCupSelected() {
        buttonGoldCup.setSelected(true);
        buttonGoldCupSelected.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupSilverCupSelected() {
        buttonSilverCup.setSelected(true);
        buttonSilverCupSelected.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupBronzeCupSelected() {
        buttonBronzeCup.setSelected(true);
        buttonBronzeCupSelected.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the selected state and hides all three check overlays, so after onClick selects the
     * new button only one colour appears chosen.
     */
    @Override
    public void disableAllButtons() {
        buttonGoldCup.setSelected(false);
        buttonSilverCup.setSelected(false);
        buttonBronzeCup.setSelected(false);

        buttonGoldCupSelected.setVisibility(View.GONE);
        buttonSilverCupSelected.setVisibility(View.GONE);
        buttonBronzeCupSelected.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        // The previous selection is cleared first; the clicked button is then marked selected and
        // its overlay animated in.
        disableAllButtons();
        newLeagueStepTwoPresenter.setColorLeague(createLeagueVO, v.getTag().toString());
        v.setSelected(true);
        // Colour codes stored on the league are 1 for gold, 2 for silver and 3 for bronze, and the
        // presenter gets the current page so the rebuilt pager stays on that position.
        switch (v.getId()) {
            case R.id.activity_new_league_step_two_button_gold:
                startSelectAnimation(buttonGoldCupSelected);
                createLeagueVO.setCupColor(1);
                newLeagueStepTwoPresenter.buildViewPagerGold(viewPager.getCurrentItem());
                break;
            case R.id.activity_new_league_step_two_button_silver:
                startSelectAnimation(buttonSilverCupSelected);
                createLeagueVO.setCupColor(2);
                newLeagueStepTwoPresenter.buildViewPagerSilver(viewPager.getCurrentItem());
                break;
            case R.id.activity_new_league_step_two_button_bronze:
                startSelectAnimation(buttonBronzeCupSelected);
                createLeagueVO.setCupColor(3);
                newLeagueStepTwoPresenter.buildViewPagerBronze(viewPager.getCurrentItem());
                break;
        }
    }

    @Click(R.id.activity_new_league_step_two_button_create)
    void clickCreate() {
        // The cup type is the pager index plus one, so the third page (index 2) is sent as 3; this
        // uses the position, not the CUP_TAG_TYPE argument that onPageSelected reads.
        createLeagueVO.setCupType(viewPager.getCurrentItem() + 1);
        newLeagueStepTwoPresenter.createLeague(createLeagueVO);
    }

    @Click(R.id.activity_new_league_step_two_button_save)
    void clickSaveEdits() {
        createLeagueVO.setCupType(viewPager.getCurrentItem() + 1);
        // Same cup type rule as clickCreate, with the raw index also handed to the presenter.
        newLeagueStepTwoPresenter.updateSavedEdits(createLeagueVO, viewPager.getCurrentItem());
    }

    @Override
    public void showDialogUpdatedLeague() {
        morpheusDialog.showLoadingDialog(R.string.activity_new_league_step_one_dialog_message);
    }

    @Override
    public void showDialogCreateLeague() {
        // Shows the create message when editMode is false and the save message otherwise.
        morpheusDialog.showLoadingDialog(!editMode ? R.string.activity_new_league_step_two_dialog_message : R.string.activity_new_league_step_two_dialog_message_save);
    }

    @Override
    public void redirectToCreatedLeague(String slug) {
        // The caller recognises this outcome by result code 5343 and reads the slug from
        // NEW_LEAGUE_CREATED_SLUG.
        setResult(5343, new Intent().putExtra("NEW_LEAGUE_CREATED_SLUG", slug));
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reads the CUP_TAG_TYPE argument of the fragment at the selected position, so selecting
        // index 2 of any list gives type 3; it relies on the adapter installed by setupViewPager.
        newLeagueStepTwoPresenter.setCupType(createLeagueVO, ((StaticViewPagerAdapter) viewPager.getAdapter()).getItem(position)
                .getArguments().getInt("CUP_TAG_TYPE"));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void redirectToLeaguePreRaffled(String slug) {
        // Unlike redirectToCreatedLeague, this returns RESULT_OK with the slug under LEAGUE_SLUG
        // and plays the slide-out transition.
        setResult(Activity.RESULT_OK, new Intent().putExtra("LEAGUE_SLUG", slug));
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    public List<SectionBeanVO> createGoldList() {
        // Page order and type values differ: indexes 0 to 6 carry types 0, 1, 3, 4, 6, 2, 5. The
        // silver and bronze lists use the same order, so a page index shows the same design in
        // every colour.
        List<SectionBeanVO> listFragment = new ArrayList<>();
        listFragment.add(new SectionBeanVO(createFragment(R.drawable.ic_cup_boots_gold, 0)));
        listFragment.add(new SectionBeanVO(createFragment(R.drawable.ic_cup_chalice_gold, 1)));
        listFragment.add(new SectionBeanVO(createFragment(R.drawable.ic_cup_circle_trophy_gold, 3)));
        listFragment.add(new SectionBeanVO(createFragment(R.drawable.ic_cup_plate_gold, 4)));
        listFragment.add(new SectionBeanVO(createFragment(R.drawable.ic_cup_trophy_gold, 6)));
        listFragment.add(new SectionBeanVO(createFragment(R.drawable.ic_cup_ball_trophy_gold, 2)));
        listFragment.add(new SectionBeanVO(createFragment(R.drawable.ic_cup_player_trophy_gold, 5)));
        return listFragment;
    }

    @Override
    public List<SectionBeanVO> createSilverList() {
        // Same order and types as createGoldList, with silver drawables.
        List<SectionBeanVO> listFragment = new ArrayList<>();
        listFragment.add(new SectionBeanVO(createFragment(R.drawable.ic_cup_boots_silver, 0)));
        listFragment.add(new SectionBeanVO(createFragment(R.drawable.ic_cup_chalice_silver, 1)));
        listFragment.add(new SectionBeanVO(createFragment(R.drawable.ic_cup_circle_trophy_silver, 3)));
        listFragment.add(new SectionBeanVO(createFragment(R.drawable.ic_cup_plate_silver, 4)));
        listFragment.add(new SectionBeanVO(createFragment(R.drawable.ic_cup_trophy_silver, 6)));
        listFragment.add(new SectionBeanVO(createFragment(R.drawable.ic_cup_ball_trophy_silver, 2)));
        listFragment.add(new SectionBeanVO(createFragment(R.drawable.ic_cup_player_trophy_silver, 5)));
        return listFragment;
    }

    @Override
    public List<SectionBeanVO> createBronzeList() {
        // Same order and types as createGoldList, with bronze drawables.
        List<SectionBeanVO> listFragment = new ArrayList<>();
        listFragment.add(new SectionBeanVO(createFragment(R.drawable.ic_cup_boots_bronze, 0)));
        listFragment.add(new SectionBeanVO(createFragment(R.drawable.ic_cup_chalice_bronze, 1)));
        listFragment.add(new SectionBeanVO(createFragment(R.drawable.ic_cup_circle_trophy_bronze, 3)));
        listFragment.add(new SectionBeanVO(createFragment(R.drawable.ic_cup_plate_bronze, 4)));
        listFragment.add(new SectionBeanVO(createFragment(R.drawable.ic_cup_trophy_bronze, 6)));
        listFragment.add(new SectionBeanVO(createFragment(R.drawable.ic_cup_ball_trophy_bronze, 2)));
        listFragment.add(new SectionBeanVO(createFragment(R.drawable.ic_cup_player_trophy_bronze, 5)));
        return listFragment;
    }

    @Override
    public void hideStepsImage() {
        appCompatImageViewSteps.setVisibility(View.GONE);
    }

    @Override
    int layoutResId() {
        // The generated subclass sets the layout in onCreate.
        return 0;
    }

    protected void handleErrorAndShouldContinueToDefault(BaseErrorEvent errorEvent) {

    }

    @Override
    public void onErrorRetry() {

    }

    @Override
    public void onErrorClosed() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showRequiredUpgradeScreen(String message) {
        UpdateRequiredActivity_.intent(this).start().withAnimation(R.anim.anim_screen_slide_in_top, R.anim.anim_screen_slide_out_bottom);
    }

    /**
     * Each page fragment receives its drawable and type as arguments, and onPageSelected later
     * reads the type back from them.
     */
    Fragment createFragment(int drawable, int type) {
        return NewLeagueStepTwoFragment_.builder().arg("NEW_LEAGUE_STEP_TWO_CUP_IMAGE", drawable).arg("CUP_TAG_TYPE", type).build();
    }

    void startSelectAnimation(ImageView imageViewSelected) {
        // The overlay is made visible before the scale animation starts, because disableAllButtons
        // left it GONE.
        imageViewSelected.setVisibility(View.VISIBLE);
        imageViewSelected.startAnimation(customAnimations.start(this, imageViewSelected, R.anim.anim_scale_in_check_button));
    }

}
