/*
 * Contract for the notification-settings presenter: attaching a view, loading and saving settings,
 * and splitting the list between pro and free users. Through BusImpl.Bind it also takes part in
 * bus registration.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.SectionNotificationSettingsVO;
import br.com.ralratro.cartolafc.model.event.FreeUserEvent;
import br.com.ralratro.cartolafc.model.event.ProUserEvent;
import br.com.ralratro.cartolafc.model.event.SectionListNotificationSettingsEvent;
import br.com.ralratro.cartolafc.presentation.ui.fragment.NotificationSettingsView;

import java.util.ArrayList;
import java.util.List;

public interface NotificationSettingsPresenter extends BusImpl.Bind {

    void attachView(@NonNull NotificationSettingsView notificationSettingsView);

    void getNotificationSettings();

    void save(List<SectionNotificationSettingsVO> sectionNotificationSettingsValueObjects);

    /**
     * The concrete class passes the flag to the view and the service; the service answers with
     * ProUserEvent or FreeUserEvent.
     */
    void checkIfUserIsPro(boolean isPro, ArrayList<SectionNotificationSettingsVO> sectionNotificationSettings);

    void onProUser(ProUserEvent proUserEvent);

    void onFreeUser(FreeUserEvent freeUserEvent);

    /**
     * Receives the loaded settings that getNotificationSettings requested.
     */
    void onRecoverNotificationSettings(@NonNull SectionListNotificationSettingsEvent sectionListNotificationSettingsEvent);

}
