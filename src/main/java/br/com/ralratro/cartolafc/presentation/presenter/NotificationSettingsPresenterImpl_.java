/*
 * Concrete subclass of NotificationSettingsPresenterImpl that assigns its bus, tracking service
 * and settings service from a Context. Each getInstance_ call returns a new presenter, and rebind
 * repeats the wiring for a new Context.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.domain.NotificationSettingsServiceImpl_;
import br.com.ralratro.cartolafc.domain.TrackingServiceImpl_;

public final class NotificationSettingsPresenterImpl_ extends NotificationSettingsPresenterImpl {
    private Context context_;

    private NotificationSettingsPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static NotificationSettingsPresenterImpl_ getInstance_(Context context) {
        return new NotificationSettingsPresenterImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        trackingService = TrackingServiceImpl_.getInstance_(context_);
        notificationSettingsService = NotificationSettingsServiceImpl_.getInstance_(context_);
    }

    /**
     * Stores the new Context and calls init_ again, so every dependency is fetched again for that
     * Context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
