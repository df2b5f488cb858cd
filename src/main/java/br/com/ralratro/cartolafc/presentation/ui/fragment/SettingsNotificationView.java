/*
 * Contract for the notification-settings screen: a list of UrbanVO items plus toolbar setup, bulk
 * insertion with an enabled state, and a refresh taking an enable-all flag.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import br.com.ralratro.cartolafc.model.entities.UrbanVO;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseListView;

import java.util.List;

public interface SettingsNotificationView extends BaseListView<UrbanVO> {
    
    void setupToolbar();

    void insertAllNotifications(List<UrbanVO> notificationList, boolean enabled);

    void notifyDataSetChanged(boolean enableAll);

}
