/*
 * Subclass that builds the presenter for a Context, fills its service fields from that context,
 * and runs saveTeam on the UI thread. Each getInstance_ call gives a fresh object.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.domain.CreateNewTeamServiceImpl_;
import br.com.ralratro.cartolafc.domain.LoginServiceImpl_;
import br.com.ralratro.cartolafc.domain.MarketStatusServiceImpl_;
import br.com.ralratro.cartolafc.domain.TrackingServiceImpl_;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import org.androidannotations.api.UiThreadExecutor;

public final class CreateNewTeamPresenterImpl_
    extends CreateNewTeamPresenterImpl
{

    private Context context_;

    private CreateNewTeamPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * No caching: every call builds a new presenter with its own stored team and view.
     */
    public static CreateNewTeamPresenterImpl_ getInstance_(Context context) {
        return new CreateNewTeamPresenterImpl_(context);
    }

    /**
     * Gets the bus, tracking and the three services for the current context. rebind runs it again
     * so the fields follow a new context.
     */
    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        trackingService = TrackingServiceImpl_.getInstance_(context_);
        createNewTeamService = CreateNewTeamServiceImpl_.getInstance_(context_);
        loginService = LoginServiceImpl_.getInstance_(context_);
        marketStatusService = MarketStatusServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Gives the parent saveTeam to UiThreadExecutor with an empty id and zero delay, so the save
     * work runs on the UI thread.
     */
    @Override
    public void saveTeam(final TeamVO teamVO) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CreateNewTeamPresenterImpl_.super.saveTeam(teamVO);
            }
        }
        , 0L);
    }

}
