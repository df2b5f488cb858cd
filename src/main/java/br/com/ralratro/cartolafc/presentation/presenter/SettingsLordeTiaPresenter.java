/*
 * Contract between the league settings screen and its presenter. The view attaches itself, asks to
 * exclude a league by slug or validate a league type, and reports analytics screens and events.
 * Because it extends BusImpl.Bind and ErrorPresenter, an implementation must also provide those
 * two interfaces' members. SettingsLordeTiaPresenterImpl does this with bus registration and
 * error-event handlers.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.AnalyticsActionVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsCategoryVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsLabelVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsScreenVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.SettingsLordeTiaView;

public interface SettingsLordeTiaPresenter extends BusImpl.Bind, ErrorPresenter {

    void attachView(@NonNull SettingsLordeTiaView settingsLeagueView);

    void excludeLeague(String slug);

    void validateTypeLeague(String type);

    void sendScreenSettings(@AnalyticsScreenVO.Screen String screenName);

    void sendEventExcludeLeague(@AnalyticsCategoryVO.Category String category, @AnalyticsActionVO.Action String action, @AnalyticsLabelVO.Label String label);

    void sendEventEditParticipants(@AnalyticsCategoryVO.Category String category, @AnalyticsActionVO.Action String action, @AnalyticsLabelVO.Label String label);

}
