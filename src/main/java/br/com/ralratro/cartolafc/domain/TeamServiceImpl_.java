/*
 * Populates the seven collaborator fields of TeamServiceImpl from context-based factories. These
 * cover tracking, athlete, sort and notification services, plus HTTP and disk repositories. No bus
 * field is assigned here. getInstance_ always constructs a new object, and rebind swaps the
 * context and re-resolves all seven fields.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.common.Tracking_;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttpImpl_;

public final class TeamServiceImpl_
    extends TeamServiceImpl
{

    private Context context_;

    private TeamServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static TeamServiceImpl_ getInstance_(Context context) {
        return new TeamServiceImpl_(context);
    }

    /**
     * The fields are assigned in the constructor through this method, so they are set before any
     * caller gets the instance.
     */
    private void init_() {
        elravex = Elravex_.getInstance_(context_);
        tracking = Tracking_.getInstance_(context_);
        athleteService = AthleteServiceImpl_.getInstance_(context_);
        sortService = SortServiceImpl_.getInstance_(context_);
        settingsNotificationService = SettingsNotificationServiceImpl_.getInstance_(context_);
        teamRepositoryHttp = TeamRepositoryHttpImpl_.getInstance_(context_);
        teamRepositoryDisk = TeamRepositoryDiskImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
