/*
 * Contract for the MineLia screen: click handling and the base view calls, setup steps for the
 * toolbar, user, market-open text, pin, round summary and highlighted scorer, and showing or
 * hiding the empty state.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;

import br.com.ralratro.cartolafc.model.entities.MineLiaVO;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseView;

public interface MineLiaView
        extends View.OnClickListener, BaseView {

    void setupRoundSummary(final MineLiaVO mineLiaVO);

    void setupToolbar();

    void setupUser();

    void setupMarketOpen();

    void setupPin();

    void setupHighlightScored(final MineLiaVO mineLiaVO);

    void showEmptyView();

    void hideEmptyView();
}
