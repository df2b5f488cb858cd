/*
 * On attach, keeps the view and has it load the shirt, shield and user images and the team and
 * user names. It then reports the screen path to tracking.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.presentation.ui.activity.CreatedTeamView;

import org.androidannotations.annotations.EBean;

@EBean
public class CreatedTeamPresenterImpl extends BasePresenterImpl implements CreatedTeamPresenter {

    private CreatedTeamView createdTeamView;

    @Override
    public void attachView(@NonNull CreatedTeamView createdTeamView) {
        this.createdTeamView = createdTeamView;
        this.createdTeamView.recoverShirtImage();
        this.createdTeamView.recoverShieldImage();
        this.createdTeamView.recoverUserImage();
        this.createdTeamView.recoverTeamName();
        this.createdTeamView.recoverUserName();
        // Sent after the view calls, so no screen is tracked if one of them throws.
        trackingService.sendScreen("#/bem-vindo/inicio-temporada/");
    }

}
