/*
 * Contract for a league presenter that also receives bus events and handles errors. It covers
 * attaching a view, loading a league by id and size, and moving pages or checking arrow visibility
 * from a current index and an item count.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.presentation.ui.activity.ChampionLeagueView;

public interface ChampionLeaguePresenter extends BusImpl.Bind, ErrorPresenter {

    void attachView(@NonNull ChampionLeagueView view);

    void recoverPostRaffleLeague(String id, int size);

    void nextPage(int currentItem, int objectsSize);

    void previousPage(int currentItem, int objectsSize);

    /**
     * This takes the same index-and-count pair as nextPage and previousPage.
     */
    void checkArrowVisibility(int currentItem, int objectsCount);
}
