/*
 * Contract between the post-draw league screen and its presenter. attachView binds the view the
 * other calls act on, getMarketStatus starts loading, and the three page methods take the current
 * pager index and the last index, totalRounds.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.presentation.ui.activity.PostRaffleLeagueView;

public interface PostRaffleLeaguePresenter extends BusImpl.Bind, ErrorPresenter {

    void attachView(@NonNull PostRaffleLeagueView postRaffleLeagueView);

    void getMarketStatus();

    void checkArrowVisibility(int currentPage, int totalRounds);

    void previousPage(int currentPage, int totalRounds);

    void nextPage(int currentPage, int totalRounds);
}
