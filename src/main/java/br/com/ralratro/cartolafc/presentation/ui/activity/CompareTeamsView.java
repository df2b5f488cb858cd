/*
 * Contract that CompareTeamsActivity fulfils for its presenter: base view and list callbacks for
 * athlete comparisons, app bar offset listening, and a setup method for each header section.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import br.com.ralratro.cartolafc.model.entities.AthletesComparisonVO;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseListView;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseView;

import com.google.android.material.appbar.AppBarLayout;

public interface CompareTeamsView extends BaseView, BaseListView<AthletesComparisonVO>, AppBarLayout.OnOffsetChangedListener {

    void setupToolbar();

    void setupAd();

    void setupAppBar();

    void setupScored();

    void setupScheme();

    void setupPointsTitle();

    void setupRound();

    void setupPartialPoints();

    void setupProfilePicture();
}
