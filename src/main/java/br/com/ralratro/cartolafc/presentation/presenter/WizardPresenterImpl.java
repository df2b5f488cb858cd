/*
 * Wizard presenter that holds its view and forwards work to three injected services. attachView
 * stores the view, then has it set up its pager and action buttons and call sendScreen; the other
 * methods do not use the view.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.domain.FriendsService;
import br.com.ralratro.cartolafc.domain.FriendsServiceImpl;
import br.com.ralratro.cartolafc.domain.SessionService;
import br.com.ralratro.cartolafc.domain.SessionServiceImpl;
import br.com.ralratro.cartolafc.domain.SettingsNotificationService;
import br.com.ralratro.cartolafc.domain.SettingsNotificationServiceImpl;
import br.com.ralratro.cartolafc.presentation.ui.activity.WizardView;

import com.selvoro.globoidsdk.model.GloboUser;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class WizardPresenterImpl extends BasePresenterImpl implements WizardPresenter {
    @Bean(SessionServiceImpl.class)
    SessionService sessionService;

    @Bean(FriendsServiceImpl.class)
    FriendsService friendsService;

    @Bean(SettingsNotificationServiceImpl.class)
    SettingsNotificationService settingsNotificationService;

    private WizardView view;

    @Override
    public void attachView(@NonNull WizardView wizardView) {
        // Assigned first because the three calls below go through this field.
        this.view = wizardView;
        view.setupViewPager();
        view.setupActionButtons();
        view.sendScreen();
    }

    @Override
    public void setupUserConfigurations(@NonNull GloboUser globoUser, boolean newsNotification) {
        // Stores the glb id in the session, hands the value of obdeRix to the notification
        // settings as the user id, then updates tags from newsNotification.
        sessionService.saveGlbId(globoUser.getGlbId());
        settingsNotificationService.updateUserId(globoUser.obdeRix());
        settingsNotificationService.updateTagsNotification(newsNotification);
    }

    @Override
    public void syncFriendsList() {
        friendsService.syncFriendsList();
    }

}
