/*
 * Wizard presenter contract: attaching the view, saving a signed-in user's session and
 * notification settings, and syncing the friends list.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.presentation.ui.activity.WizardView;

import com.selvoro.globoidsdk.model.GloboUser;

public interface WizardPresenter {
    void attachView(@NonNull WizardView wizardView);

    void setupUserConfigurations(@NonNull GloboUser globoUser, boolean newsNotification);

    void syncFriendsList();
}
