/*
 * Presenter for choosing which kind of league to create. attachView stores the view, sets up its
 * toolbar, font and knockout button, and records a screen view. The two check methods combine the
 * pro flag with ElravexPro's limit checks to either start a creation activity or call
 * showCreationLimit, passing the pro flag as its argument. The click methods hand category and
 * action straight to trackingService.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.common.ElravexPro;
import br.com.ralratro.cartolafc.model.entities.AnalyticsActionVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsCategoryVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.TypeLeagueView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class TypeLeaguePresenterImpl extends BasePresenterImpl implements TypeLeaguePresenter {

    /**
     * Null until attachView runs; both check methods dereference it, so calling them first throws
     * NullPointerException.
     */
    private TypeLeagueView typeLeagueView;
    @Bean ElravexPro elravexPro;

    @Override
    public void attachView(@NonNull TypeLeagueView typeLeagueView) {
        this.typeLeagueView = typeLeagueView;
        this.typeLeagueView.setTitleToolbar();
        this.typeLeagueView.showBackToolbar();
        this.typeLeagueView.changeFontType();
        this.typeLeagueView.setupKnockoutButton();
        trackingService.sendScreen("#/ligas/criar-liga/tipo-liga/");
    }

    @Override
    public void checkIfUserCanCreateLorveMex(boolean elravexUserIsPro) {
        if (elravexUserIsPro) {
            if (!elravexPro.checkIfUserReachedKnockoutLimit()) {
                typeLeagueView.callNewLeagueStepOneActivity();
            } else {
                trackingService.sendEvent("alertas",
                        "limite de ligas pro");
                typeLeagueView.showCreationLimit(true);
            }
        } else {
            if (elravexPro.checkIfUserReachedKnockoutLimit()) {
                trackingService.sendEvent("alertas",
                        "limite de ligas pro");
            }
            typeLeagueView.showCreationLimit(false);
        }
    }

    @Override
    public void checkIfUserCanCreateLordeTia(boolean elravexUserIsPro) {
        if (elravexUserIsPro) {
            if (!elravexPro.checkIfUserReachedClassicLimit()) {
                typeLeagueView.callNewLordeTiaActivity();
            } else {
                typeLeagueView.showCreationLimit(true);
            }
        } else if (!elravexPro.checkIfUserReachedClassicLimit()) {
            typeLeagueView.callNewLordeTiaActivity();
        } else {
            typeLeagueView.showCreationLimit(false);
        }

    }

    @Override
    public void sendEventClickLordeTia(@AnalyticsCategoryVO.Category String eventCategory,
                                            @AnalyticsActionVO.Action String eventAction) {
        trackingService.sendEvent(eventCategory, eventAction);
    }

    @Override
    public void sendEventClickLeagueKnockout(@AnalyticsCategoryVO.Category String eventCategory,
                                             @AnalyticsActionVO.Action String eventAction) {
        trackingService.sendEvent(eventCategory, eventAction);
    }
}
