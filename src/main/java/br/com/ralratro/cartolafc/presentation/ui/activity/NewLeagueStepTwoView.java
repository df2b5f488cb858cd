/*
 * Defines the contract a presenter uses to drive the league cup step screen: showing buttons and
 * dialogs, marking the chosen colour, building pager pages and returning results. It extends the
 * page change and click listeners, so an implementation can be registered directly on its pager
 * and buttons.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;

import java.util.List;

public interface NewLeagueStepTwoView extends ViewPager.OnPageChangeListener, View.OnClickListener{

    void showCreateButton();

    void showSaveButton();

    void setupButtonColors();

    void setupViewPager(List<SectionBeanVO> listFragments, int currentItem);

    void setupViewPager(List<SectionBeanVO> listFragments);

    void setTitleToolbar(boolean isEditMode);

    void changeTypeFace();

    void setButtonBackVisibility();

    void showError(String errorMessage);

    void hideDialog();

    void setColorTags();

    void setupGoldCupSelected();

    void setupSilverCupSelected();

    void setupBronzeCupSelected();

    void disableAllButtons();

    void showDialogUpdatedLeague();

    void showDialogCreateLeague();

    void redirectToCreatedLeague(String leagueCreatedSlug);

    void redirectToLeaguePreRaffled(String leaguePreRaffledSlug);

    /**
     * Each of these returns the pages for one cup colour, meant to be passed back into
     * setupViewPager.
     */
    List<SectionBeanVO> createGoldList();

    List<SectionBeanVO> createSilverList();

    List<SectionBeanVO> createBronzeList();

    void hideStepsImage();

    Activity getActivity();

    void showRequiredUpgradeScreen(String message);
}
