/*
 * Subclass of HomePresenterImpl that keeps a Context and fills every inherited injected field
 * (bus, tracking and the five services) by calling each implementation's getInstance_ with that
 * context. getInstance_ builds a new presenter on every call. rebind swaps the context and reruns
 * init_, which reassigns all of those fields from the new context.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.domain.HomeServiceImpl_;
import br.com.ralratro.cartolafc.domain.LeagueServiceImpl_;
import br.com.ralratro.cartolafc.domain.LoginServiceImpl_;
import br.com.ralratro.cartolafc.domain.MarketStatusServiceImpl_;
import br.com.ralratro.cartolafc.domain.NotificationSettingsServiceImpl_;
import br.com.ralratro.cartolafc.domain.TrackingServiceImpl_;

public final class HomePresenterImpl_
    extends HomePresenterImpl
{

    private Context context_;

    private HomePresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static HomePresenterImpl_ getInstance_(Context context) {
        return new HomePresenterImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        trackingService = TrackingServiceImpl_.getInstance_(context_);
        marketStatusService = MarketStatusServiceImpl_.getInstance_(context_);
        loginService = LoginServiceImpl_.getInstance_(context_);
        homeService = HomeServiceImpl_.getInstance_(context_);
        notificationSettingsService = NotificationSettingsServiceImpl_.getInstance_(context_);
        leagueService = LeagueServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
