/*
 * Contract for the matches presenter: attach a MatchesView, then load, refresh or retry loading
 * the matches.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.presentation.ui.activity.MatchesView;

public interface MatchesPresenter extends Bus.Bind {

    void attachView(MatchesView view);

    void recoverMatches();

    void refreshMatches();

    void retryMatches();

}
