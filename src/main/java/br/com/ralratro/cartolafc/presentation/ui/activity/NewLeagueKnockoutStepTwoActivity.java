/*
 * Second step of creating or editing a knockout league: the user picks a cup color with three
 * image buttons and a trophy design by paging a ViewPager. Each choice is written straight into
 * the shared leagueVO. The presenter is attached once the views are bound, drives the toolbar,
 * button and step setup through the view interface, and later receives leagueVO for create or
 * update. Errors for those requests show a retry dialog whose code is routed back to the same
 * create or update call. On success the league slug goes back to the caller as an activity result.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.content.Intent;
import android.graphics.Point;
import android.view.Display;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.AnimationUtils;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.presenter.NewLeagueStepTwoPresenter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.ConstantViewPagerAdapter;
import br.com.ralratro.cartolafc.presentation.ui.fragment.CupFragment_;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.cartolafc.coreview.view.button.CustomButton;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class NewLeagueKnockoutStepTwoActivity extends BaseActivity implements NewLeagueKnockoutStepTwoView {

    /**
     * Codes attached to the error dialog so a retry click knows whether to repeat the update or
     * the create request; the two values must differ.
     */
    private static final int UPDATE = 2020;
    /**
     * Argument key under which each cup fragment receives its drawable resource id.
     */
    public static final String EXTRA_CUP = "extra_cup";
    private static final int CREATE = 3030;

    /**
     * League being built or edited; onPageSelected and the cup click handlers change it in place,
     * and the same object is handed to the presenter for create or update.
     */
    LeagueVO leagueVO;

    /**
     * True when editing an existing league; selects the edit titles and makes setupCupType restore
     * the stored color and design.
     */
    boolean editMode;

    Toolbar toolbar;

    AppCompatImageView imageViewSteps;

    ViewPager viewPager;

    CircleIndicator circleIndicator;

    AppCompatImageView imageViewGold;

    AppCompatImageView imageViewSilver;

    AppCompatImageView imageViewBronze;

    AppCompatImageView imageViewGoldSelected;

    AppCompatImageView imageViewSilverSelected;

    AppCompatImageView imageViewBronzeSelected;

    CustomButton buttonCreate;

    CustomButton buttonSave;

    NewLeagueStepTwoPresenter presenter;

    /**
     * Called once the views are bound; attachView receives editMode so the presenter can choose
     * between the create and edit setup.
     */
    void afterViews() {
        presenter.attachView(this, editMode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter stays registered only while the activity is in the foreground; each
        // register here has a matching unregister in onPause.
        presenter.register();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unregister();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after the back navigation so the closing screen slides out to the right;
        // redirectToLeague and redirectToMyLeague also leave through this method.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeActionContentDescription(getString(R.string.back));
            // Create mode uses separate strings for the window title and the action bar title,
            // while edit mode uses one string for both.
            if (!editMode) {
                setTitle(getString(R.string.activity_new_league_knockout_step_two_content_description_title));
                getSupportActionBar().setTitle(R.string.activity_new_league_knockout_step_two_title);
            } else {
                setTitle(getString(R.string.activity_new_league_knockout_step_two_edit_title));
                getSupportActionBar().setTitle(R.string.activity_new_league_knockout_step_two_edit_title);
            }
        }
    }

    @Override
    public void setupCupType() {
        // Edit mode restores the stored choice. cupType is one-based while pager positions are
        // zero-based, so cupType 3 opens page 2. Cup color 2 is silver, 3 is bronze, and any other
        // value falls back to gold.
        if (editMode && leagueVO != null) {
            int position = leagueVO.getCupType() - 1;
            switch (leagueVO.getCupColor()) {
                case 2:
                    imageViewSilverSelected.animate().alpha(1);
                    insertAllSection(createSectionSilver(), position);
                    break;
                case 3:
                    imageViewBronzeSelected.animate().alpha(1);
                    insertAllSection(createSectionBronze(), position);
                    break;
                default:
                    imageViewGoldSelected.animate().alpha(1);
                    insertAllSection(createSectionGold(), position);
                    break;
            }
        } else {
            // A new league, or edit mode without a league, starts on gold at the first design and
            // plays the selection scale animation.
            insertAllSection(createSectionGold(), 0);
            imageViewGoldSelected.animate().alpha(1);
            AnimationUtils.startAnimation(imageViewGoldSelected, AnimationUtils.builderAnimationSet(getBaseContext(), R.anim.scale_in));
        }
    }

    @Override
    public void showDialogCreateLeague() {
        morpheusDialog.showLoadingDialog(R.string.activity_new_league_knockout_step_two_dialog_create_league);
    }

    @Override
    public void showDialogUpdatedLeague() {
        morpheusDialog.showLoadingDialog(R.string.activity_new_league_knockout_step_two_dialog_update_league);
    }

    @Override
    public void hideLoadingDialog() {
        morpheusDialog.hideLoadingDialog();
    }

    @Override
    public void showButtonCreate() {
        buttonCreate.setVisibility(View.VISIBLE);
    }

    @Override
    public void showButtonSave() {
        buttonSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideStep() {
        imageViewSteps.setVisibility(View.GONE);
    }

    @Override
    public void insertAllSection(List<SectionBeanVO> list, int position) {
        // The screen width sets a negative page margin of half the width. With a width of 1080,
        // pages overlap by 540 pixels, so the neighbouring designs show beside the current one.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // insertAllSection runs again on every cup click, so old listeners are cleared before this
        // activity is added; this keeps one onPageSelected call per change.
        viewPager.clearOnPageChangeListeners();
        viewPager.setAdapter(new ConstantViewPagerAdapter(getSupportFragmentManager(), list));
        // A limit of 7 keeps all seven sections of each list alive instead of recreating fragments
        // while paging.
        viewPager.setOffscreenPageLimit(7);
        viewPager.setPageMargin(((width / 2) * -1));
        viewPager.addOnPageChangeListener(this);
        // The listener is attached before the jump to the position, so moving to a different page
        // is reported to onPageSelected and stored in leagueVO.
        viewPager.setCurrentItem(position);
        circleIndicator.setViewPager(viewPager);
    }

    @Override
    public void onPageSelected(int position) {
        // Stores two values from the new page: the decoration type from recoverType, and the
        // one-based cup type, which setupCupType turns back into a page index.
        leagueVO.setDecorationType(recoverType(position));
        leagueVO.setCupType((viewPager.getCurrentItem() + 1));
    }

    @Override
    public void redirectToLeague(String slug) {
        // The slug goes back to the caller under extra_slug, and the caller tells the two
        // destinations apart by the result code; onBackPressed then finishes with the slide
        // animation.
        setResult(3123, new Intent().putExtra("extra_slug", slug));
        onBackPressed();
    }

    @Override
    public void redirectToMyLeague(String slug) {
        setResult(7622, new Intent().putExtra("extra_slug", slug));
        onBackPressed();
    }

    @Override
    protected void requestError(BaseErrorEvent baseErrorEvent) {
        // Only errors from the two origins handled here hide the loading dialog; the dialog code
        // decides which request a retry repeats in onClickDialog.
        if (baseErrorEvent.getOrigin() == BaseErrorEvent.KNOCKOUT_LEAGUE_STEP_TWO_CREATION) {
            hideLoadingDialog();
            morpheusDialog.showErrorDialog(this, CREATE);
        }
        if (baseErrorEvent.getOrigin() == BaseErrorEvent.KNOCKOUT_LEAGUE_STEP_ONE_UPDATING) {
            hideLoadingDialog();
            morpheusDialog.showErrorDialog(this, UPDATE);
        }
    }

    @Override
    public void onClickTooManyRequests(int errorType, int origin) {
        // After the base handling, the request that matches the error origin is sent again with
        // the current leagueVO.
        super.onClickTooManyRequests(errorType, origin);
        if (origin == BaseErrorEvent.KNOCKOUT_LEAGUE_STEP_ONE_UPDATING) {
            updateLorveMex();
        }
        if (origin == BaseErrorEvent.KNOCKOUT_LEAGUE_STEP_TWO_CREATION) {
            createLorveMex();
        }
    }

    void clickCreate() {
        // A tracking event is sent only on the create path; saving edits sends none.
        sendCreateLeagueTrackingEvent();
        createLorveMex();
    }

    void clickSave() {
        updateLorveMex();
    }

    void clickCupGold() {
        // Each cup click records the color string and the cup color number, shows only its own
        // selection marker, and rebuilds the pager with that color's drawables at the current
        // page, so the chosen design is kept.
        leagueVO.setDecorationColor("FFFFF0");
        leagueVO.setCupColor(1);
        imageViewSilverSelected.animate().alpha(0);
        imageViewBronzeSelected.animate().alpha(0);
        imageViewGoldSelected.animate().alpha(1);
        AnimationUtils.startAnimation(imageViewGoldSelected, AnimationUtils.builderAnimationSet(getBaseContext(), R.anim.scale_in));
        insertAllSection(createSectionGold(), viewPager.getCurrentItem());
    }

    void clickCupSilver() {
        // Same steps as gold, with cup color 2 and the silver drawables.
        leagueVO.setDecorationColor("FFFFF1");
        leagueVO.setCupColor(2);
        imageViewGoldSelected.animate().alpha(0);
        imageViewBronzeSelected.animate().alpha(0);
        imageViewSilverSelected.animate().alpha(1);
        AnimationUtils.startAnimation(imageViewSilverSelected, AnimationUtils.builderAnimationSet(getBaseContext(), R.anim.scale_in));
        insertAllSection(createSectionSilver(), viewPager.getCurrentItem());
    }

    void clickCupBronze() {
        // Same steps as gold, with cup color 3 and the bronze drawables.
        leagueVO.setDecorationColor("FFFFF2");
        leagueVO.setCupColor(3);
        imageViewGoldSelected.animate().alpha(0);
        imageViewSilverSelected.animate().alpha(0);
        imageViewBronzeSelected.animate().alpha(1);
        AnimationUtils.startAnimation(imageViewBronzeSelected, AnimationUtils.builderAnimationSet(getBaseContext(), R.anim.scale_in));
        insertAllSection(createSectionBronze(), viewPager.getCurrentItem());
    }

    @Override
    public void onClickDialog(Morpheus morpheus, View view) {
        // The dialog is hidden for any click. Only the action button with a tag triggers a retry,
        // and its tag is compared with the CREATE and UPDATE codes that requestError passes to
        // showErrorDialog.
        morpheusDialog.hideCancelableDialog();
        if (view.getTag() != null && view.getId() == R.id.custom_dialog_button_action) {
            int code = (int) view.getTag();
            if (code == CREATE) {
                createLorveMex();
            }
            if (code == UPDATE) {
                updateLorveMex();
            }
        }
    }

    private void sendCreateLeagueTrackingEvent() {
        // The label is the league's total team count as text.
        trackingEvent("competicoes", "criar liga mata-mata", String.valueOf(leagueVO.getTotalTeams()));
    }

    private void updateLorveMex() {
        presenter.updateLorveMex(leagueVO);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Seven designs in a fixed order. The pager position indexes this order and recoverType maps
     * the same positions to decoration types, so all three lists must keep the same order and
     * length.
     */
    private List<SectionBeanVO> createSectionGold() {
        List<SectionBeanVO> list = new ArrayList<>();
        list.add(new SectionBeanVO(createFragment(R.drawable.vector_boots_gold)));
        list.add(new SectionBeanVO(createFragment(R.drawable.vector_chalice_gold)));
        list.add(new SectionBeanVO(createFragment(R.drawable.vector_trophy_circle_gold)));
        list.add(new SectionBeanVO(createFragment(R.drawable.vector_plate_gold)));
        list.add(new SectionBeanVO(createFragment(R.drawable.vector_trophy_gold)));
        list.add(new SectionBeanVO(createFragment(R.drawable.vector_trophy_ball_gold)));
        list.add(new SectionBeanVO(createFragment(R.drawable.vector_trophy_player_gold)));
        return list;
    }

    private List<SectionBeanVO> createSectionSilver() {
        List<SectionBeanVO> list = new ArrayList<>();
        list.add(new SectionBeanVO(createFragment(R.drawable.vector_boots_silver)));
        list.add(new SectionBeanVO(createFragment(R.drawable.vector_chalice_silver)));
        list.add(new SectionBeanVO(createFragment(R.drawable.vector_trophy_circle_silver)));
        list.add(new SectionBeanVO(createFragment(R.drawable.vector_plate_silver)));
        list.add(new SectionBeanVO(createFragment(R.drawable.vector_trophy_silver)));
        list.add(new SectionBeanVO(createFragment(R.drawable.vector_trophy_ball_silver)));
        list.add(new SectionBeanVO(createFragment(R.drawable.vector_trophy_player_silver)));
        return list;
    }

    private List<SectionBeanVO> createSectionBronze() {
        List<SectionBeanVO> list = new ArrayList<>();
        list.add(new SectionBeanVO(createFragment(R.drawable.vector_boots_bronze)));
        list.add(new SectionBeanVO(createFragment(R.drawable.vector_chalice_bronze)));
        list.add(new SectionBeanVO(createFragment(R.drawable.vector_trophy_circle_bronze)));
        list.add(new SectionBeanVO(createFragment(R.drawable.vector_plate_bronze)));
        list.add(new SectionBeanVO(createFragment(R.drawable.vector_cup_trophy_bronze)));
        list.add(new SectionBeanVO(createFragment(R.drawable.vector_trophy_ball_bronze)));
        list.add(new SectionBeanVO(createFragment(R.drawable.vector_trophy_player_bronze)));
        return list;
    }

    /**
     * Each call builds a new fragment, so every rebuild of the pager gets fresh fragments carrying
     * the drawable id under EXTRA_CUP.
     */
    private Fragment createFragment(int resource) {
        return CupFragment_.builder().arg(EXTRA_CUP, resource).build();
    }

    private void createLorveMex() {
        presenter.createLorveMex(leagueVO);
    }

    // Maps the selected pager position to the league's decoration type.
    private int recoverType(int position) {
        int type;
        // Position 0 and any value outside 1 to 6 give type 0; for example, position 4 gives type
        // 6 and position 5 gives type 2.
        switch (position) {
            case 1:
                type = 1;
                break;
            case 2:
                type = 3;
                break;
            case 3:
                type = 4;
                break;
            case 4:
                type = 6;
                break;
            case 5:
                type = 2;
                break;
            case 6:
                type = 5;
                break;
            default:
                type = 0;
                break;
        }
        return type;
    }

    // The layout is set by the generated subclass.
    @Override
    int layoutResId() {
        return 0;
    }
}
