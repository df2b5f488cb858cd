/*
 * Declares what the actives screen's presenter can ask for: a loading state, a league model to
 * show, and the error handling it inherits from ErrorPresenter.
 */
package com.selvoro.cartolafc.competition.actives.controller;

import app.competition.CompetitionActivesPresenterModel;
import app.error2.ErrorPresenter;

import org.jetbrains.annotations.NotNull;

public interface CompetitionActivesPresenter extends ErrorPresenter {
    void presentLoading();
    void showLeagues(@NotNull CompetitionActivesPresenterModel competitionActivesPresenterModel);

    final class DefaultImpls {}
}
