/*
 * Contract that the presenter drives: setup, dialog and button methods, pager sections and slug
 * redirects. Extending both listener interfaces makes the implementing activity the pager's page
 * listener and the dialog click handler.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import androidx.viewpager.widget.ViewPager;

import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;

import com.brunovieira.morpheus.Morpheus;

import java.util.List;

public interface NewLeagueKnockoutStepTwoView extends ViewPager.OnPageChangeListener, Morpheus.OnClickListener {

    void setupToolbar();

    void setupCupType();

    void showDialogCreateLeague();

    void showDialogUpdatedLeague();

    void hideLoadingDialog();

    void showButtonCreate();

    void showButtonSave();

    void hideStep();

    void insertAllSection(List<SectionBeanVO> section, int position);

    void redirectToLeague(String slug);

    void redirectToMyLeague(String slug);

}
