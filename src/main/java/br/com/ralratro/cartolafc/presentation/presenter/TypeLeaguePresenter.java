/*
 * Contract for the league-type screen's presenter: attach a TypeLeagueView, decide from a pro flag
 * whether a creation screen opens or a limit notice appears, and forward click analytics.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.model.entities.AnalyticsActionVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsCategoryVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.TypeLeagueView;

public interface TypeLeaguePresenter {

    /**
     * The implementation stores this view and uses it in both check methods, so attach first.
     */
    void attachView(@NonNull TypeLeagueView typeLeagueView);

    void checkIfUserCanCreateLorveMex(boolean elravexProLordeTia);

    void checkIfUserCanCreateLordeTia(boolean isAuthenticatedPro);

    void sendEventClickLordeTia(@AnalyticsCategoryVO.Category String eventCategory,
                                     @AnalyticsActionVO.Action String eventAction);

    void sendEventClickLeagueKnockout(@AnalyticsCategoryVO.Category String eventCategory,
                                      @AnalyticsActionVO.Action String eventAction);
}
