/*
 * Drives the notification-settings screen through SettingsNotificationService.
 * recoverNotificationsSettings loads the current entries and the receive flag.
 * updateNotificationSettings shows a dialog and sends the changed entries. Two main-thread bus
 * handlers either fill the list or close the dialog and refresh it with the updated flag.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.domain.SettingsNotificationService;
import br.com.ralratro.cartolafc.model.entities.UrbanVO;
import br.com.ralratro.cartolafc.model.event.RecoverNotificationSettingsEvent;
import br.com.ralratro.cartolafc.model.event.UpdatedNotificationSettingsEvent;
import br.com.ralratro.cartolafc.presentation.ui.fragment.SettingsNotificationView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsNotificationPresenterImpl extends BasePresenterImpl implements SettingsNotificationPresenter {

    private SettingsNotificationView view;

    /**
     * Package-visible so that SettingsNotificationPresenterImpl_ can assign it, and it is null
     * until then.
     */
    SettingsNotificationService service;

    @Override
    public void attachView(SettingsNotificationView view) {

        this.view = view;
        this.view.setupToolbar();
        this.view.setupRecyclerView();

        tracking.sendScreen("#!/notificacoes/configuracoes");
    }

    @Override
    public void register() {
        // Only the presenter is subscribed, and the service is not registered by this class.
        bus.getService().register(this);
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
    }

    @Override
    public void recoverNotificationsSettings() {
        // No progress is shown here. The view is expected to start out showing progress, because
        // the handler hides it.
        service.recoverNotificationsSettings();
    }

    @Override
    public void updateNotificationSettings(List<UrbanVO> urbanVOList) {
        view.showLoadingDialog();
        service.updateTagsNotification(urbanVOList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverNotificationSettingsEvent(RecoverNotificationSettingsEvent recoverNotificationSettingsEvent) {

        // The entries and the receive flag are passed together so that the list can render both in
        // a single insert.
        view.insertAllNotifications(recoverNotificationSettingsEvent.getUrbanVOList(),
                recoverNotificationSettingsEvent.isReceiverNotification());

        view.hideProgress();
        view.showRecyclerView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatedNotificationSettingsEvent(UpdatedNotificationSettingsEvent updatedNotificationSettingsEvent) {

        view.hideLoadingDialog();
        // Refreshes the existing rows with the new flag instead of inserting the list again.
        view.notifyDataSetChanged(updatedNotificationSettingsEvent.isReceiverNotification());
    }

}
