/*
 * Presenter for the notification settings screen. getNotificationSettings hides content and shows
 * progress, asks the service to load, and onRecoverNotificationSettings restores the view and
 * hands the sections back to the view's pro check. checkIfUserIsPro then sends the flag to the
 * service, whose ProUserEvent or FreeUserEvent makes the view build the matching list. attachView
 * must run first, because every other method uses the view field it sets.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.domain.NotificationSettingsService;
import br.com.ralratro.cartolafc.domain.NotificationSettingsServiceImpl;
import br.com.ralratro.cartolafc.model.entities.SectionNotificationSettingsVO;
import br.com.ralratro.cartolafc.model.event.FreeUserEvent;
import br.com.ralratro.cartolafc.model.event.ProUserEvent;
import br.com.ralratro.cartolafc.model.event.SectionListNotificationSettingsEvent;
import br.com.ralratro.cartolafc.presentation.ui.fragment.NotificationSettingsView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class NotificationSettingsPresenterImpl extends BasePresenterImpl implements NotificationSettingsPresenter {

    /**
     * Set only in attachView and used without null checks.
     */
    private NotificationSettingsView notificationSettingsView;

    @Bean(NotificationSettingsServiceImpl.class)
    NotificationSettingsService notificationSettingsService;

    @Override
    public void attachView(@NonNull NotificationSettingsView notificationSettingsView) {
        this.notificationSettingsView = notificationSettingsView;
        this.notificationSettingsView.setupToolbar();
        this.notificationSettingsView.setTitleToolbar();
        this.notificationSettingsView.setupRecyclerView();
        this.notificationSettingsView.setButtonBackVisibility();
        // Screen tracking is sent on each attach, with a fixed route string.
        trackingService.sendScreen("#/configuracao-de-notificacao/");
    }

    /**
     * Only the presenter is registered on the bus here; the service is not registered or
     * unregistered by this class.
     */
    @Override
    public void register() {
        bus.getService().register(this);
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
    }

    @Override
    public void getNotificationSettings() {
        notificationSettingsView.hideContentSwipeRefresh();
        notificationSettingsView.showProgress();
        notificationSettingsService.recoverNotificationSettings();
    }

    /**
     * Passes the list straight to the service; no event for the save result is handled in this
     * class.
     */
    @Override
    public void save(List<SectionNotificationSettingsVO> sectionNotificationSettingsValueObjects) {
        notificationSettingsService.saveNotificationSettings(sectionNotificationSettingsValueObjects);
    }

    /**
     * Updates the view's flag before asking the service, so the view already knows the user type
     * when buildProList or buildFreeList runs.
     */
    @Override
    public void checkIfUserIsPro(boolean isPro, ArrayList<SectionNotificationSettingsVO> sectionNotificationSettings) {
        notificationSettingsView.setIfUserIsPro(isPro);
        notificationSettingsService.checkIfUserIsPro(isPro, sectionNotificationSettings);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onProUser(ProUserEvent proUserEvent) {
        notificationSettingsView.buildProList(proUserEvent.getSectionList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onFreeUser(FreeUserEvent freeUserEvent) {
        notificationSettingsView.buildFreeList(freeUserEvent.getSectionList());
    }

    /**
     * Reads the sections before touching the view, then hides progress and shows content, undoing
     * the state set by getNotificationSettings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onRecoverNotificationSettings(@NonNull SectionListNotificationSettingsEvent sectionListNotificationSettingsEvent) {
        ArrayList<SectionNotificationSettingsVO> sectionNotificationSettingsVOs = sectionListNotificationSettingsEvent.getSectionNotificationSettingsVOs();
        notificationSettingsView.hideProgress();
        notificationSettingsView.showContentSwipeRefresh();
        // Hands the sections back to the view; going by the interface, the view then calls
        // checkIfUserIsPro on this presenter with the flag.
        notificationSettingsView.checkIfUserIsPro(sectionNotificationSettingsVOs);
    }

}
