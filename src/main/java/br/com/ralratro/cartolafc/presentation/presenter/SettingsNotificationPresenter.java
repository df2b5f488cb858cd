/*
 * Contract for the notification-settings screen: attach a view, load the current settings, and
 * save an updated list of UrbanVO entries.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.UrbanVO;
import br.com.ralratro.cartolafc.presentation.ui.fragment.SettingsNotificationView;

import java.util.List;

public interface SettingsNotificationPresenter extends Bus.Bind {

    void attachView(SettingsNotificationView view);

    void recoverNotificationsSettings();

    /**
     * The list given here is sent to the service as the new notification tags.
     */
    void updateNotificationSettings(List<UrbanVO> urbanVOList);
}
