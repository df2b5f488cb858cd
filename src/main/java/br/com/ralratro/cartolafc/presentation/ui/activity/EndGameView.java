/*
 * Screen contract EndGameActivity hands to EndGamePresenter through attachView; it also extends
 * the dialog and list click callbacks, so one object handles both kinds of click.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;

import br.com.ralratro.cartolafc.model.entities.EndGameParentVO;
import br.com.ralratro.cartolafc.model.entities.HistoricLeagueVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.EndGameAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;

import com.brunovieira.morpheus.Morpheus;

import java.util.ArrayList;

public interface EndGameView extends Morpheus.OnClickListener, RecyclerViewClickListener {

    void setupToolbarTitle();

    void hideProgress();

    void setupRecyclerView();

    /**
     * EndGameActivity copies its empty-state flag into the adapter before attaching it.
     */
    void buildRecyclerView(EndGameAdapter endGameAdapter);

    void showErrorScreen(final String errorMessage);

    /**
     * EndGameActivity returns its cached adapter while the same parent list instance is passed.
     */
    EndGameAdapter buildAdapter(final ArrayList<EndGameParentVO> parentList, final ArrayList<HistoricLeagueVO> historicLeagueList);

    void setupAd();

    Activity getActivity();

    void showUnauthorizedException(final String errorMessage);

    void showCloseImageFromToolbar();

    void hideCloseImageFromToolbar();
}
